package com.ixnevex.appfactory.activity.home

import android.app.Activity
import android.os.Bundle
import android.os.Process
import com.ixnevex.appfactory.R

/**
 * The launcher: the root check runs first, and initParams() starts the app once it passes.
 */
class HomeActivity : Activity() {

    /**
     * The root check runs before any content is set, so nothing shows until it passes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkRoot()
    }

    fun initParams() {
        setContentView(R.layout.activity_home)
    }

    fun killP() {
        // finish() marks the screen finishing, and killProcess then ends the whole app; the test
        // checks both.
        finish()
        Process.killProcess(Process.myPid())
    }
}
