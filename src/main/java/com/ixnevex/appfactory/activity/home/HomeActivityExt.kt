/*
 * Runs a root check on a background thread, then on the UI thread either calls initParams straight
 * away or first shows a dialog that cannot be cancelled, offering exit through killP or continue
 * into initParams. A check that throws also falls through to initParams.
 */
package com.ixnevex.appfactory.activity.home

import android.app.AlertDialog
import com.ixnevex.appfactory.utils.CheckRootUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

fun HomeActivity.checkRoot() {
    doAsync {
        try {
            if (CheckRootUtils.isDeviceRooted()) {
                uiThread {
                    AlertDialog.Builder(it)
                        .setTitle("您的app运行在root设备上")
                        .setCancelable(false)
                        .setNegativeButton("退出") { dialog, _ ->
                            dialog.dismiss()
                            killP()
                        }.setPositiveButton("继续") { dialog, _ ->
                            dialog.dismiss()
                            initParams()
                        }.show()
                }
            } else {
                uiThread {
                    initParams()
                }
            }

        } catch (e: Exception) {
            uiThread {
                initParams()
            }
        }
    }
}
