/*
 * Drives HomeActivity's root gate under Robolectric: a normal build must reach the home layout
 * with no dialog, while test-keys build tags must bring up a non-cancelable dialog whose negative
 * button finishes the activity and kills the process, and whose positive button goes on to home.
 */
package com.ixnevex.appfactory.activity.home

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * Polls for up to five seconds, running main-looper work between checks, then asserts the
     * condition so that a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * The home layout counts as shown when the content frame's first child is a TextView reading
     * "新闻".
     */
    private fun homeShown(activity: HomeActivity) =
        (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? TextView)?.text == "新闻"

    @Test
    fun notRootedShowsHome() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { homeShown(activity) }
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun rootedAsksThenExitsOrGoesOn() {
        // Build.TAGS then contains test-keys, which isDeviceRooted reports as rooted.
        ShadowBuild.setTags("release-keys,test-keys")
        val leaving = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您的app运行在root设备上", shadowOf(dialog).title)
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(homeShown(leaving))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(leaving.isFinishing)
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))

        val staying = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits for a dialog other than the first, which shows that the second launch raised its
        // own.
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != dialog }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { homeShown(staying) }
    }
}
