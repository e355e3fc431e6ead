/*
 * Holds only the log tag constant "WebBrowser", with no other state.
 */
package com.ixnevex.model.view

object WebBrowser {
    const val TAG = "WebBrowser"
}
