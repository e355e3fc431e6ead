/*
 * Opens a fresh comment menu dialog for each tap and checks that the poster entries stay hidden,
 * that each entry dismisses the dialog, and that copy, share and reply reach the listener in
 * order.
 */
package com.ixnevex.newsmodule.adaptor.comment

import android.app.Activity
import android.view.View
import com.ixnevex.newsmodule.R
import com.ixnevex.newsmodule.utils.CommentPopFactroy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PressCommentShowDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val picked = ArrayList<String>()
    private val listener = object : CommentPopFactroy.OnSelectListener {
        override fun onCopy() { picked.add("copy") }
        override fun onShare() { picked.add("share") }
        override fun onSharePoster() { picked.add("poster") }
        override fun onReply() { picked.add("reply") }
    }

    /**
     * Each call builds and shows a new dialog, so taps share no state; without a listener the
     * click must still close the dialog.
     */
    private fun tap(id: Int, withListener: Boolean = true) {
        val dialog = PressCommentShowDialog(activity)
        if (withListener) dialog.selectListen = listener
        dialog.show()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.share_poster).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.sharePosterTxt).visibility)
        dialog.findViewById<View>(id).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun eachEntryTellsTheListenerAndCloses() {
        tap(R.id.copy)
        tap(R.id.shareTxt)
        tap(R.id.reply)
        // Cancel closes the dialog without adding anything to picked.
        tap(R.id.cancel)
        tap(R.id.copyTxt, withListener = false)
        // Only the three listener-backed taps are recorded; the cancel tap and the listener-less
        // copyTxt tap add nothing.
        assertEquals(listOf("copy", "share", "reply"), picked)
    }
}
