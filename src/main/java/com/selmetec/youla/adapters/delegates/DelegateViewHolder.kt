package com.selmetec.youla.adapters.delegates

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class DelegateViewHolder<T, P>(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private var boundItem: Any? = null

    /**
     * The item of the last bind; read by click listeners, so a recycled holder reports the item
     * bound at that moment.
     */
    @Suppress("UNCHECKED_CAST")
    var holderItem: T
        get() = boundItem as T
        set(value) {
            boundItem = value
        }

    /**
     * Non-empty payloads mean a partial update, so the full item bind is skipped.
     */
    fun bind(item: T, payloads: List<Any>) {
        boundItem = item
        if (payloads.isNotEmpty()) {
            bind(payloads as List<P>)
        } else {
            bind(item)
        }
    }

    /**
     * Binds nothing by default, as for holders whose layout shows the same for every item.
     */
    open fun bind(item: T) {}

    open fun bind(payloads: List<P>){}
}
