/*
 * Builds the Intent that opens NewsDetailActivity for an article, carrying the item, its type and
 * a token tag as extras.
 */
package com.ixnevex.newsmodule.utils;

import android.content.Context;
import android.content.Intent;

import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.model.news.CatalogItem;
import com.ixnevex.newsmodule.activity.NewsDetailActivity;

public class NewsItemClickUtils {

    /**
     * Same as the five-argument form, with needTokenTag 0.
     */
    public static void OpenItemNewsHandle(Context context, int type, ArticleItem item, CatalogItem catalogItem) {
        OpenItemNewsHandle(context, type, item, catalogItem, 0);
    }

    /** Opens the article screen for the item. */
    public static void OpenItemNewsHandle(Context context, int type, ArticleItem item, CatalogItem catalogItem, int needTokenTag) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        // ArticleItem is Serializable, so this call resolves to the Serializable overload and the
        // screen reads the item back with getSerializableExtra.
        intent.putExtra(NewsDetailActivity.EXTRA_ITEM, item);
        intent.putExtra(NewsDetailActivity.EXTRA_TYPE, type);
        intent.putExtra(NewsDetailActivity.EXTRA_NEED_TOKEN_TAG, needTokenTag);
        context.startActivity(intent);
    }
}
