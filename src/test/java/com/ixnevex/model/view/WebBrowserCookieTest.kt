/*
 * Covers the cookie helper: cookies kept in default shared preferences under a host key are copied
 * to the full url key and into CookieManager, and clearCookie empties CookieManager.
 */
package com.ixnevex.model.view

import android.preference.PreferenceManager
import android.webkit.CookieManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebBrowserCookieTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val url = "https://news.example.com/cas/login"

    @Test
    fun cookieKeptUnderDomainComesBack() {
        assertEquals("news.example.com", WebBrowserCookie.getDomain(url))
        preferences.edit().putString("news.example.com", "sid=1; uid=2").commit()
        // An empty url writes nothing, so the store still holds only the one entry.
        WebBrowserCookie.saveCookie(context, "")
        assertEquals(1, preferences.all.size)

        // The value kept under the host from getDomain is copied under the full url and set as
        // that url's cookies.
        WebBrowserCookie.saveCookie(context, url)
        assertEquals("sid=1; uid=2", preferences.getString(url, null))
        val cookies = CookieManager.getInstance().getCookie(url)
        assertTrue(cookies, cookies.contains("sid=1") && cookies.contains("uid=2"))
    }

    @Test
    fun clearCookieEmptiesTheStore() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(url, "sid=1")
        assertTrue(cookieManager.hasCookies())
        WebBrowserCookie.clearCookie(context)
        // Polls for up to five seconds until the store reports no cookies, then asserts.
        val end = System.currentTimeMillis() + 5000
        while (cookieManager.hasCookies() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertFalse(cookieManager.hasCookies())
    }
}
