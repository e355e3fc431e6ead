/*
 * Checks how handleCMSNews turns a web link into a native article: a handled link returns true and
 * starts NewsDetailActivity with an ArticleItem built from the query, while links missing the
 * native marker or carrying a bad type or articleid return false and start nothing.
 */
package com.ixnevex.newsmodule.utils

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.ixnevex.model.news.ArticleItem
import com.ixnevex.model.news.CatalogItem
import com.ixnevex.newsmodule.activity.NewsDetailActivity
import com.ixnevex.reslib.enums.AppFactoryGlobalConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewLinkCMSNewsHandleTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Asserts that the link was handled and returns the Intent it started.
     */
    private fun open(url: String, linkedItem: ArticleItem? = null): Intent {
        assertTrue(WebViewLinkCMSNewsHandle.handleCMSNews(url, activity, linkedItem, CatalogItem()))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun nativeLinkOpensArticle() {
        // tag=1 marks the link as native; type, articleid, logo and needToken fill the item, and
        // the title is percent-decoded to "新闻".
        val intent = open("https://m.example.com/a?type=1&articleid=12&logo=http://img.example.com/l.png&needToken=1&tag=1&title=%E6%96%B0%E9%97%BB")
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra(NewsDetailActivity.EXTRA_NEED_TOKEN_TAG, 0))
        val item = intent.getSerializableExtra(NewsDetailActivity.EXTRA_ITEM) as ArticleItem
        assertEquals("新闻", item.title)
        assertEquals(12L, item.id)
        assertEquals(1, item.type)
        assertEquals("http://img.example.com/l.png", item.logo)
        // The stored url is the link with "tag=1" cut out, which leaves "&&" where it stood.
        assertEquals("https://m.example.com/a?type=1&articleid=12&logo=http://img.example.com/l.png&needToken=1&&title=%E6%96%B0%E9%97%BB", item.url)

        val screen = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        assertEquals("新闻", screen.title)
        // The detail screen loads exactly that url into its WebView.
        assertEquals(item.url, shadowOf(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun plainOrMalformedLinkIsLeftToCaller() {
        // In order, these have: no tag, no articleid, a non-numeric articleid, an empty type, and
        // a non-numeric type.
        for (url in listOf("https://m.example.com/a?type=1&articleid=12", "https://m.example.com/a?type=1&tag=1",
                "https://m.example.com/a?type=1&articleid=x&tag=1", "https://m.example.com/a?type=&articleid=12&tag=1",
                "https://m.example.com/a?type=news&articleid=12&tag=1")) {
            assertFalse(url, WebViewLinkCMSNewsHandle.handleCMSNews(url, activity, null, CatalogItem()))
        }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun bigImageStyleFromConfigForType2LinkedFromType8() {
        val linked = ArticleItem()
        linked.type = 8
        // The test changes fields on the cached config instance, so the handler sees each value
        // set here.
        val config = AppFactoryGlobalConfig.getAppServerConfigInfo(activity)
        for ((images, big) in listOf("4" to true, "1" to false)) {
            config.content_list_images = images
            // isNative=true also marks the link as native; a type 2 link opened from a type 8 item
            // gets big-image style for content_list_images "4" but not for "1".
            val intent = open("https://m.example.com/a?isNative=true&type=2&articleid=3&title=t", linked)
            assertEquals(big, (intent.getSerializableExtra(NewsDetailActivity.EXTRA_ITEM) as ArticleItem).isBigImageStyle)
        }
    }
}
