package com.ixnevex.assembly.util

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object Utility {
    /** A mutated copy of [drawable] tinted with [color]. */
    fun tintDrawable(color: Int, drawable: Drawable?): Drawable? {
        // mutate() keeps the tint off other drawables that share this state. Null input returns
        // null untinted.
        val wrapped = DrawableCompat.wrap(drawable?.mutate() ?: return null)
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }
}
