// Stand-in for the maker's core UI list adapter of modal sheets and menus (ModalAdapter): rows inflated from one layout, filled by a
// Binder, with a click listener per row.
package com.vk.core.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class ModalAdapter<Item> private constructor(
    @LayoutRes private val layoutRes: Int,
    private val inflater: LayoutInflater,
    private val binder: Binder<Item>,
    private val clickListener: ClickListener<Item>?
) : RecyclerView.Adapter<ModalAdapter.Holder>() {

    private val items = ArrayList<Item>()

    interface ClickListener<Item> {
        fun onClick(view: View, item: Item, position: Int)
    }

    class Holder(itemView: View, val referrer: ViewReferrer) : RecyclerView.ViewHolder(itemView)

    /** Replaces the rows with [newItems]. */
    @Suppress("NotifyDataSetChanged")
    fun setItems(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = inflater.inflate(layoutRes, parent, false)
        val holder = Holder(view, binder.onCreate(view))
        view.setOnClickListener { clicked ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) clickListener?.onClick(clicked, items[position], position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        binder.onBind(holder.referrer, items[position], position)
        binder.onBind(holder.referrer, items[position], position, false)
    }

    class Builder<Item> {
        private var layoutRes = 0
        private var inflater: LayoutInflater? = null
        private var binder: Binder<Item>? = null
        private var clickListener: ClickListener<Item>? = null
        private var items: List<Item> = emptyList()

        fun layout(@LayoutRes layoutRes: Int, inflater: LayoutInflater) = apply {
            this.layoutRes = layoutRes
            this.inflater = inflater
        }

        fun binder(binder: Binder<Item>) = apply { this.binder = binder }

        fun clickListener(listener: ClickListener<Item>) = apply { clickListener = listener }

        fun setItems(items: List<Item>) = apply { this.items = items }

        /** The adapter; the layout and the binder must have been given. */
        fun build(): ModalAdapter<Item> = ModalAdapter(
            layoutRes,
            checkNotNull(inflater) { "ModalAdapter needs a layout" },
            checkNotNull(binder) { "ModalAdapter needs a binder" },
            clickListener
        ).also { if (items.isNotEmpty()) it.setItems(items) }
    }
}
