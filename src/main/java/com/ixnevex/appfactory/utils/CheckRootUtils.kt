package com.ixnevex.appfactory.utils

import android.os.Build
import java.io.File

object CheckRootUtils {
    private val suPaths = arrayOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    )

    /** True for a test-keys build or when an su binary or Superuser.apk is present. */
    fun isDeviceRooted(): Boolean {
        // Build.TAGS may be null, hence the == true. A single matching tag or existing path is
        // enough.
        return Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
    }
}
