/*
 * Base RecyclerView holder that caches its item view's context for subclasses when it is
 * constructed.
 */
package com.ixnevex.newsmodule.adaptor.basenews

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context
}
