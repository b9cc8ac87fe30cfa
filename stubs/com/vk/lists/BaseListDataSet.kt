// Stand-in for the maker's list library data set base (com.vk.lists.BaseListDataSet): an ordered item list that tells its adapters when it changes.
package com.vk.lists

abstract class BaseListDataSet<T> {

    private val listeners = mutableListOf<() -> Unit>()

    /** The items, in display order. */
    abstract val list: List<T>

    /** Replaces all items and notifies the listeners. */
    abstract fun setItems(items: List<T>)

    val size: Int get() = list.size

    fun getItemAt(position: Int): T = list[position]

    /** [listener] runs after every change of the items. */
    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    protected fun notifyChanged() {
        listeners.forEach { it() }
    }
}
