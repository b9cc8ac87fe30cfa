// Stand-in for the maker's core UI delegation adapter (com.vk.core.ui.adapter_delegate.DiffUtilDelegationAdapter): one view holder factory per row class, list changes applied through DiffUtil.
package com.vk.core.ui.adapter_delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class DiffUtilDelegationAdapter : RecyclerView.Adapter<ListItemViewHolder<ListItem>>() {

    private val classes = ArrayList<Class<out ListItem>>()
    private val factories = ArrayList<(ViewGroup) -> ListItemViewHolder<out ListItem>>()

    var items: List<ListItem> = emptyList()
        set(value) {
            val old = field
            field = value
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = value.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    old[oldPosition].javaClass == value[newPosition].javaClass &&
                        old[oldPosition].getItemId() == value[newPosition].getItemId()
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == value[newPosition]
            }).dispatchUpdatesTo(this)
        }

    fun <T : ListItem> addDelegate(clazz: Class<T>, factory: (ViewGroup) -> ListItemViewHolder<T>) {
        classes.add(clazz)
        factories.add(factory)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = classes.indexOfFirst { it.isInstance(item) }
        check(type >= 0) { "No delegate for ${item.javaClass.name}" }
        return type
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder<ListItem> =
        factories[viewType](parent) as ListItemViewHolder<ListItem>

    override fun onBindViewHolder(holder: ListItemViewHolder<ListItem>, position: Int) {
        holder.bind(items[position])
    }
}
