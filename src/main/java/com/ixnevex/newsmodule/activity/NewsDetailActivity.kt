/*
 * Reads the ArticleItem extra, shows its title as the window title, and loads its url into a
 * WebView that fills the screen.
 */
package com.ixnevex.newsmodule.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import com.ixnevex.model.news.ArticleItem

/** The article screen: the item's title, and its url in a WebView. */
class NewsDetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the item extra this cast fails and onCreate throws, so every starter must put
        // EXTRA_ITEM.
        val item = intent.getSerializableExtra(EXTRA_ITEM) as ArticleItem
        title = item.title
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(item.url)
    }

    companion object {
        const val EXTRA_ITEM = "item"
        const val EXTRA_TYPE = "type"
        const val EXTRA_NEED_TOKEN_TAG = "needTokenTag"
    }
}
