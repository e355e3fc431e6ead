/*
 * Checks the payTips extensions on ArticleItem, JSONObject and TextView: with no goodsID they
 * yield the bare title, and with one the tip text is placed before the title and styled.
 */
package com.ixnevex.model.news

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.ixnevex.reslib.util.RadiusBackgroundSpan
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayTipsUtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The tip "付费" is two characters, so exactly one RadiusBackgroundSpan and one AbsoluteSizeSpan
     * must each cover indexes 0 to 2.
     */
    private fun assertTipStyled(text: CharSequence, expected: String) {
        assertEquals(expected, text.toString())
        val spanned = text as Spanned
        for (type in listOf(RadiusBackgroundSpan::class.java, AbsoluteSizeSpan::class.java)) {
            val span = spanned.getSpans(0, text.length, type).single()
            assertEquals(0, spanned.getSpanStart(span))
            assertEquals(2, spanned.getSpanEnd(span))
        }
    }

    @Test
    fun titleAloneWithoutGoodsId() {
        val item = ArticleItem()
        // No title and no goodsID give the empty string.
        assertEquals("", item.payTips(context, "付费", 13.8f, 4))
        item.title = "标题"
        assertEquals("标题", item.payTips(context, "付费", 13.8f, 4))
        assertEquals("标题", JSONObject("{\"title\":\"标题\"}").payTips(context, "付费", 13.8f, 4))
    }

    @Test
    fun tipBeforeTitleWithGoodsId() {
        val item = ArticleItem()
        item.goodsID = "g1"
        // A goodsID with no title still yields the styled tip on its own.
        assertTipStyled(item.payTips(context, "付费", 13.8f, 4), "付费")
        item.title = "标题"
        assertTipStyled(item.payTips(context, "付费", 13.8f, 4), "付费标题")
        assertTipStyled(JSONObject("{\"title\":\"标题\",\"goodsID\":\"g1\"}").payTips(context, "付费", 13.8f, 4), "付费标题")
        val textView = TextView(context)
        // The TextView form sets the view's text to the same styled result.
        textView.payTips("付费", item, 13.8f, 4)
        assertTipStyled(textView.text, "付费标题")
    }
}
