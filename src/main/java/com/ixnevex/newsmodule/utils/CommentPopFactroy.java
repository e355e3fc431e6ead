package com.ixnevex.newsmodule.utils;

/**
 * Cancel calls none of these methods, as the dialog test shows.
 */
public class CommentPopFactroy {
    /** Told which entry of a comment's menu was picked. */
    public interface OnSelectListener {
        void onCopy();

        void onShare();

        void onSharePoster();

        void onReply();
    }
}
