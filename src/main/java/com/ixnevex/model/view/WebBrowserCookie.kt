/*
 * Mirrors WebView cookies into the default SharedPreferences and restores them from there.
 * saveCookie reads the cookie string for a URL from CookieManager. If that is absent, it falls
 * back to a stored value keyed by the full URL, then to one keyed by the URL's host. It stores any
 * string it finds under both keys and sets each piece back on CookieManager with the host as
 * Domain and a fixed /cas/ path. clearCookie wipes the CookieManager store on a background thread.
 * Both methods use flush on Lollipop and later and CookieSyncManager on older levels.
 */
package com.ixnevex.model.view

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.URLUtil
import org.jetbrains.anko.doAsync

object WebBrowserCookie {
    fun getDomain(url: String): String {
        var url = url
        url = url.replace("http://", "").replace("https://", "")
        if (url.contains("/")) {
            val position = url.indexOf("/")
            url = url.substring(0, position)
        }
        return url
    }

    /**
     * Each element is one name=value piece of a cookie string. Appending Domain and Path
     * attributes scopes it to the URL's host under /cas/.
     */
    fun saveCookieArray(
        url: String,
        arrayCookies: Array<String>,
        cookieManager: CookieManager
    ) {
        for (index in arrayCookies.indices) {
            cookieManager.setCookie(url, arrayCookies[index] + ";Domain=" + getDomain(url) + ";Path=/cas/")
        }
    }

    @JvmStatic
    fun clearCookie(context: Context) {
        // Runs off the caller's thread, and failures are only printed, so the caller gets no
        // signal of success or failure.
        doAsync {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookieManager.removeSessionCookie()
                    cookieManager.removeAllCookie()
                    // flush writes the now-empty cookie store to persistent storage.
                    cookieManager.flush()
                } else {
                    // Older levels need CookieSyncManager created before CookieManager is used,
                    // plus an explicit sync to persist changes.
                    CookieSyncManager.createInstance(context)
                    val cookieSyncManager = CookieSyncManager.getInstance()
                    cookieSyncManager.startSync()
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.removeAllCookie()
                    cookieManager.removeSessionCookie()
                    cookieSyncManager.sync()
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }


    @JvmStatic
    fun saveCookie(context: Context, url: String? = null) {
        // Returns on a null or empty url, and the next check skips any url that is not http or
        // https.
        if (TextUtils.isEmpty(url)) return
        if (URLUtil.isNetworkUrl(url)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // The live CookieManager value wins, and stored values are read only when it has
                // none for this url.
                var cookies: String? = cookieManager.getCookie(url)
                if (cookies == null) {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    cookies = preferences.getString(url, null)
                }
                // The second fallback uses the host key, so cookies saved from another page on the
                // same host can still be restored.
                if (cookies == null) {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    cookies = preferences.getString(getDomain(url!!), null)
                }
                Log.w(WebBrowser.TAG, "获取当前地址" + url)
                // Storing under both the url and the host key lets a later lookup for any page on
                // this host reach the second fallback.
                if (!TextUtils.isEmpty(cookies)) {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val editor = preferences.edit()
                    editor.putString(url, cookies)
                    editor.apply()
                    val editor1 = preferences.edit()
                    editor1.putString(getDomain(url!!), cookies)
                    editor1.apply()
                    // dropLastWhile drops the empty piece left by a trailing semicolon. For
                    // example, "a=1; b=2;" gives "a=1" and " b=2", and each is then set again
                    // through saveCookieArray.
                    saveCookieArray(url, cookies!!.split(";".toRegex()).dropLastWhile {
                            it.isEmpty()
                        }
                        .toTypedArray(), cookieManager)
                    cookieManager.flush()
                }
            } else {
                // Same lookup and store as above for older levels, without the log line, with sync
                // used in place of flush.
                CookieSyncManager.createInstance(context)
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                var cookies: String? = cookieManager.getCookie(url)
                if (cookies == null) {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    cookies = preferences.getString(url, null)
                }
                if (cookies == null) {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    cookies = preferences.getString(getDomain(url!!), null)
                }
                if (!TextUtils.isEmpty(cookies)) {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val editor = preferences.edit()
                    editor.putString(url, cookies)
                    editor.apply()
                    val editor1 = preferences.edit()
                    editor1.putString(getDomain(url!!), cookies)
                    editor1.apply()
                    saveCookieArray(url, cookies!!.split(";".toRegex()).dropLastWhile {
                            it.isEmpty()
                        }
                        .toTypedArray(), cookieManager)
                    CookieSyncManager.getInstance().sync()
                }
            }
        }
    }
}
