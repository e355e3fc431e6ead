package com.ixnevex.model.utils

object WebViewUtils {
    /** The query's name=value pairs, values as they stand in the url. */
    @JvmStatic
    fun getUrlParms(url: String): Map<String, String> {
        // A url without '?' gives an empty map. "a?x=1&y&x=2" gives {x=2}: y is dropped and the
        // last x wins.
        return url.substringAfter('?', "").split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
    }

    /** The url's needToken value, 0 when it has none. */
    @JvmStatic
    fun getNeedTokenTag(url: String): Int = getUrlParms(url)["needToken"]?.toIntOrNull() ?: 0
}
