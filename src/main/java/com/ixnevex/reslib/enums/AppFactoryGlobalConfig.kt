/*
 * Lazily loads the server config from assets and keeps it, and supplies a solid colour drawable
 * for image placeholders.
 */
package com.ixnevex.reslib.enums

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.alibaba.fastjson.JSON

object AppFactoryGlobalConfig {
    private var appServerConfigInfo: AppServerConfigInfo? = null

    /** Read once from assets/app_server_config.json, then kept. */
    @JvmStatic
    fun getAppServerConfigInfo(context: Context): AppServerConfigInfo {
        // The first call parses the asset into a new object and caches it; later calls return that
        // same instance, so changes to its fields are seen by every later caller.
        return appServerConfigInfo ?: JSON.parseObject(
            context.assets.open("app_server_config.json").bufferedReader().use { it.readText() },
            AppServerConfigInfo::class.java
        ).also { appServerConfigInfo = it }
    }

    /** Shown while an image loads. */
    fun getDefaultImageLoadDrawable(): Drawable = ColorDrawable(0xFFEEEEEE.toInt())
}
