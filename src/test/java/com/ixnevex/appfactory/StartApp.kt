/*
 * Launches HomeActivity, runs main-looper work until a screen or dialog appears, then prints the
 * title and all visible text of the activity window and of the latest dialog.
 */
package com.ixnevex.appfactory

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnevex.appfactory.activity.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app under Robolectric (its host here) and prints the screen's visible text:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val end = System.currentTimeMillis() + 5000
        // Stops at the first child in the content frame, at the first dialog, or after five
        // seconds, idling queued main-thread work every 10 ms.
        while (content.childCount == 0 && ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        println("Screen of ${activity.javaClass.simpleName}, titled ${activity.title}:")
        print(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.let { print(it.window!!.decorView) }
    }

    /**
     * Depth-first walk that skips a hidden view together with its whole subtree and prints
     * non-empty TextView text in child order.
     */
    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
