/*
 * Builds an article title that, when goodsID is non-empty, starts with the tip text drawn as a
 * rounded orange badge with white text at a chosen pixel size. Three variants share the same
 * logic: one reads from an ArticleItem, one from a JSONObject, and one sets the result straight
 * onto a TextView. In every variant the tip is placed before the title, so both spans cover index
 * 0 up to tip.length.
 */
package com.ixnevex.model.news

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.ixnevex.model.R
import com.ixnevex.reslib.util.RadiusBackgroundSpan
import org.json.JSONObject

fun ArticleItem.payTips(
    context: Context,
    tip: CharSequence,
    tipTextSize: Float,
    radius: Int
): CharSequence {
    // A null or empty goodsID means no badge: the plain title is returned, and a null title
    // becomes an empty string.
    return if (goodsID.isNullOrEmpty()) {
        title ?: ""
    } else {
        // The tip goes first so the span ranges can start at 0. For example, a tip of length 2
        // followed by the title puts the badge over indices 0 and 1 only.
        val sb = SpannableStringBuilder(tip.toString() + (title ?: ""))
        sb.setSpan(
            RadiusBackgroundSpan(
                context, 0xfff49525.toInt(), Color.WHITE, radius,
                context.resources.getDimensionPixelSize(R.dimen.pay_mark_height)
            ), 0, tip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // tipTextSize is cut to whole pixels by toInt, so 13.7f becomes 13.
        sb.setSpan(
            AbsoluteSizeSpan(tipTextSize.toInt()),
            0,
            tip.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        sb
    }
}


fun JSONObject.payTips(
    context: Context,
    tip: CharSequence,
    tipTextSize: Float,
    radius: Int
): CharSequence {
    // A missing "title" key gives the empty-string fallback, so name is never null here.
    val name = this.optString("title", "")
    val goodsID = this.optString("goodsID")
    return if (goodsID.isNullOrEmpty()) {
        name
    } else {
        val sb = SpannableStringBuilder(tip.toString() + name)
        sb.setSpan(
            RadiusBackgroundSpan(
                context, 0xfff49525.toInt(), Color.WHITE, radius,
                context.resources.getDimensionPixelSize(R.dimen.pay_mark_height)
            ), 0, tip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            AbsoluteSizeSpan(tipTextSize.toInt()),
            0,
            tip.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        sb
    }
}


fun TextView.payTips(
    tip: CharSequence,
    articleItem: ArticleItem,
    tipTextSize: Float,
    radius: Int
) {
    if (articleItem.goodsID.isNullOrEmpty()) {
        // Unlike the other two variants, a null title is assigned as is, not replaced by an empty
        // string.
        text = articleItem.title
    } else {

        val sb = SpannableStringBuilder(tip.toString() + (articleItem.title ?: ""))
        sb.setSpan(
            RadiusBackgroundSpan(
                context, 0xfff49525.toInt(), Color.WHITE, radius,
                context.resources.getDimensionPixelSize(R.dimen.pay_mark_height)
            ), 0, tip.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            AbsoluteSizeSpan(tipTextSize.toInt()),
            0,
            tip.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        text = sb
    }
}
