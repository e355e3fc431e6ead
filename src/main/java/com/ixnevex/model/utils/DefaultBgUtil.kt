/*
 * Resolves the main_color resource through ContextCompat, so callers get a packed ARGB int.
 */
package com.ixnevex.model.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixnevex.model.R

object DefaultBgUtil {
    /** The app's main colour. */
    fun getTintColor(context: Context): Int = ContextCompat.getColor(context, R.color.main_color)
}
