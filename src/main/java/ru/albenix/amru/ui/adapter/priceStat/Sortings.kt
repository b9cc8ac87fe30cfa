/*
 * Turns sort options into display items in input order, resolving each title once, and keeps a map
 * from each item back to its option.
 */
package ru.albenix.amru.ui.adapter.priceStat

import android.content.Context
import ru.albenix.amru.model.Item

class Sortings(context: Context, items: Iterable<SortingItem>) {
    val sortItems = arrayListOf<Item>()
    val sortMap = hashMapOf<Item, SortingItem>()

    init {
        items.forEach { item ->
            val titleItem = Item.item(context.getString(item.titleId))
            sortItems.add(titleItem)
            sortMap.put(titleItem, item)

        }
    }
}
