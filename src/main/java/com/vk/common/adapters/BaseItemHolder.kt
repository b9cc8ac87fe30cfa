/*
 * Holds one list item view, keeps the last bound item and hands display to subclasses through
 * bindData; the attach and detach hooks do nothing unless overridden.
 */
package com.vk.common.adapters

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

import com.vk.common.list.RecyclerItem

/**
 * Базовый класс для холдера
 */
abstract class BaseItemHolder<Item : RecyclerItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set only in bind, so reading it before the first bind throws.
     */
    protected lateinit var item: Item

    open fun bind(item: Item) {
        this.item = item
        bindData(item)
    }

    /**
     * The cast is unchecked, so a wrong T shows up only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(@IdRes id: Int): T {
        return itemView.findViewById<View>(id) as T
    }

    protected abstract fun bindData(item: Item)

    protected fun getContext(): Context = itemView.context

    protected fun getResources(): Resources = getContext().resources

    open fun onViewAttachedToWindow() {
        // empty
    }

    open fun onViewDetachedFromWindow() {
        // empty
    }

    open class NoBindItemHolder(itemView: View) : BaseItemHolder<RecyclerItem>(itemView) {
        override fun bindData(item: RecyclerItem) {
            // empty
        }
    }
}
