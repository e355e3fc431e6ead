/*
 * Feeds the rank component holder a ComponentItem whose element is a JSON array of titled entries,
 * then checks the heading, the rank cards, the see-all link that opens BaoLiaoRankActivity, hiding
 * for title_type 3, and replacement of the list when the holder is reused.
 */
package com.ixnevex.newsmodule.adaptor.component

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixnevex.model.component.ComponentItem
import com.ixnevex.newsmodule.R
import com.ixnevex.newsmodule.fragment.baoliao.activity.BaoLiaoRankActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Component24HolderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun component(titleType: Int) = ComponentItem().apply {
        title_type = titleType
        title = "热榜"
        show_more = 1
        element = "[{\"title\":\"第一条\"},{\"title\":\"第二条\"}]"
        navigate_id = 7
        // other_field.more_name becomes the title of the rank page.
        orginDataObject = JSONObject("{\"other_field\":{\"more_name\":\"全部榜单\"}}")
    }

    @Test
    fun showsRankListAndOpensRankPage() {
        val holder = Component24Holder(LayoutInflater.from(activity).inflate(R.layout.component24holder, null))
        holder.setViewHolderData(component(1))
        // Measuring at exactly 480 px and then laying out makes the RecyclerView attach its cards,
        // so their views can be read.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0)
        holder.itemView.layout(0, 0, 480, holder.itemView.measuredHeight)

        assertEquals("热榜", holder.titleTv.text)
        assertEquals(View.VISIBLE, holder.rankAllTv.visibility)
        val cards = holder.recyclerView
        assertEquals(2, cards.childCount)
        // The second card shows rank "2": its position 1 plus one.
        assertEquals("2", cards.getChildAt(1).findViewById<TextView>(R.id.rank_num).text)
        assertEquals("第二条", cards.getChildAt(1).findViewById<TextView>(R.id.rank_title).text)

        holder.rankAllTv.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BaoLiaoRankActivity::class.java.name, intent.component!!.className)
        // navigate_id 7 arrives as the string "7".
        assertEquals("7", intent.getStringExtra(BaoLiaoRankActivity.EXTRA_NAVIGATE_ID))
        val rankPage = Robolectric.buildActivity(BaoLiaoRankActivity::class.java, intent).setup().get()
        assertEquals("全部榜单", rankPage.title)

        // title_type 3 hides the content layout.
        holder.setViewHolderData(component(3))
        assertEquals(View.GONE, holder.contentLyout.visibility)
    }

    @Test
    fun reusedHolderShowsNewListAndOpensRankPageWithoutOtherField() {
        val holder = Component24Holder(LayoutInflater.from(activity).inflate(R.layout.component24holder, null))
        holder.setViewHolderData(component(1))
        // The second call replaces the list rather than appending to it, so only the new entry
        // remains.
        holder.setViewHolderData(component(1).apply { element = "[{\"title\":\"另一条\"}]"; orginDataObject = JSONObject() })
        assertEquals(listOf("另一条"), holder.mAdapter.data.map { it.title })

        holder.rankAllTv.performClick()
        // Without other_field the title extra is the empty string, not null.
        assertEquals("", shadowOf(activity).nextStartedActivity.getStringExtra(BaoLiaoRankActivity.EXTRA_TITLE))
    }
}
