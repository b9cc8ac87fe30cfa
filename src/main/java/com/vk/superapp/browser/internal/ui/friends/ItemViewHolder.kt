/*
 * Base RecyclerView holder for friends-picker list items: each subclass binds one Item subtype and
 * builds its view through the shared inflate helper.
 */
package com.vk.superapp.browser.internal.ui.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<in T : Item>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)

    protected companion object {
        @JvmStatic
        protected fun inflate(
            parent: ViewGroup,
            @LayoutRes layoutRes: Int,
        ): View {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    }
}
