// Stand-in for the maker's list library data set (com.vk.lists.ListDataSet): the in-memory BaseListDataSet.
package com.vk.lists

open class ListDataSet<T> : BaseListDataSet<T>() {

    private val items = ArrayList<T>()

    override val list: List<T> get() = items

    override fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyChanged()
    }
}
