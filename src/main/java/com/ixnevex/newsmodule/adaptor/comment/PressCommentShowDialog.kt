/*
 * Shows an action dialog for a comment with copy, share, poster-share, reply and cancel entries.
 * The dialog sets itself as the click listener on the content wrapper's children. onClick maps the
 * tapped id to the matching selectListen callback and then closes the dialog. Callers assign
 * selectListen after construction.
 */
package com.ixnevex.newsmodule.adaptor.comment

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ixnevex.newsmodule.R
import com.ixnevex.newsmodule.utils.CommentPopFactroy
import com.ixnevex.reslib.enums.AppFactoryGlobalConfig

class PressCommentShowDialog(context: Context):Dialog(context, R.style.ProgressDialogStyle), View.OnClickListener {
    /**
     * Optional; while it is null, a tap on any entry only closes the dialog.
     */
    var selectListen:CommentPopFactroy.OnSelectListener?=null
    init {
        setContentView(R.layout.presscommentshowdialog)
        val contenTWrapper: ViewGroup = findViewById(R.id.contentwrapper)
        val childCount=contenTWrapper.childCount
        // Only direct children of contentwrapper get this dialog as their click listener; deeper
        // views are not registered by this loop.
        for (index in 0 until childCount){
            val itemView=contenTWrapper.getChildAt(index)
            itemView.setOnClickListener(this)
        }
        val sharePosterTxt=findViewById<View>(R.id.sharePosterTxt)
        val sharePosterImg=findViewById<View>(R.id.share_poster)
        val config = AppFactoryGlobalConfig.getAppServerConfigInfo(context)
        config.share_poster
        // The poster share entry is always hidden
            sharePosterTxt.visibility = View.GONE
            sharePosterImg.visibility = View.GONE
    }
    override fun onClick(v: View?) {
        // Each action branch notifies the listener, dismisses and returns. Cancel and unmatched
        // ids reach the dismiss at the end, so every handled tap closes the dialog.
        when(v?.id){
            R.id.cancel->{
                dismiss()
            }
            R.id.copy,R.id.copyTxt->{
                selectListen?.onCopy()
                dismiss()
                return
            }
            R.id.share,R.id.shareTxt->{
                selectListen?.onShare()
                dismiss()
                return
            }
            R.id.share_poster,R.id.sharePosterTxt->{
                selectListen?.onSharePoster()
                dismiss()
                return
            }
            R.id.reply,R.id.replyTxt->{
                selectListen?.onReply()
                dismiss()
                return
            }
        }
        dismiss()
    }
}
