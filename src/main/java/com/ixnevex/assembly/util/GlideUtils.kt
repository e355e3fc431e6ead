/*
 * Wraps a single Glide load so callers pass the url, target view, optional listener and
 * placeholder in one call; the request is tied to the image view's context.
 */
package com.ixnevex.assembly.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener

object GlideUtils {
    /** Loads [url] into [imageView], showing [placeholder] meanwhile. */
    fun loadUrl(
        url: String?, imageView: ImageView,
        listener: RequestListener<String, GlideDrawable>?, placeholder: Drawable
    ) {
        Glide.with(imageView.context).load(url).placeholder(placeholder).listener(listener).into(imageView)
    }
}
