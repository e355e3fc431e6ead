/*
 * startActivity packs a title and a navigate id into an Intent; onCreate reads only the title back
 * and sets it as the window title.
 */
package com.ixnevex.newsmodule.fragment.baoliao.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** The rank page, titled with the name it was opened under. */
class BaoLiaoRankActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
    }

    companion object {
        const val EXTRA_TITLE = "title"
        /**
         * The navigate id is stored as a String, so readers must use getStringExtra; an int lookup
         * does not find it.
         */
        const val EXTRA_NAVIGATE_ID = "navigate_id"

        @JvmStatic
        fun startActivity(context: Context, title: String, navigateId: String) {
            val intent = Intent(context, BaoLiaoRankActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_NAVIGATE_ID, navigateId)
            context.startActivity(intent)
        }
    }
}
