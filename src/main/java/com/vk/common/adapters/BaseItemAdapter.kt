/*
 * Adapts a data set of recycler items to a RecyclerView. Each item supplies its view type, which
 * is also the layout resource inflated for its holder, and supplies a stable id when those are
 * enabled. Subclasses only map an inflated view and view type to a holder. Binding and
 * attach/detach events are forwarded to that holder.
 */
package com.vk.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.vk.common.list.RecyclerItem
import com.vk.lists.BaseListDataSet
import com.vk.lists.ListDataSet
import com.vk.lists.SimpleAdapter

/**
 * Базовый класс адаптера
 */
abstract class BaseItemAdapter<Item : RecyclerItem>(
    dataSet: BaseListDataSet<Item> = ListDataSet<Item>(),
    stableIds: Boolean = false
) : SimpleAdapter<Item, BaseItemHolder<Item>>(dataSet) {

    init {
        setHasStableIds(stableIds)
    }

    constructor(stableIds: Boolean) : this(ListDataSet<Item>(), stableIds)

    /**
     * The item's own id is used only when stable ids were enabled in the constructor; otherwise
     * NO_ID is returned.
     */
    override fun getItemId(position: Int): Long =
        when (hasStableIds()) {
            true -> dataSet.getItemAt(position).getItemId()
            else -> RecyclerView.NO_ID
        }

    override fun getItemViewType(position: Int) = dataSet.getItemAt(position).getViewType()

    override fun onBindViewHolder(holder: BaseItemHolder<Item>, position: Int) {
        dataSet.getItemAt(position).also { item ->
            holder.bind(item)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder<Item> {
        // viewType is passed to inflate as a layout resource id, so getViewType of every item must
        // return a valid layout id.
        val viewRoot = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return createHolder(viewRoot, viewType) as BaseItemHolder<Item>
    }

    override fun onViewAttachedToWindow(holder: BaseItemHolder<Item>) {
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseItemHolder<Item>) {
        holder.onViewDetachedFromWindow()
    }

    protected abstract fun createHolder(view: View, viewType: Int): BaseItemHolder<*>
}
