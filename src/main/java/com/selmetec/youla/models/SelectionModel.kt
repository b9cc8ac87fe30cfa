/*
 * Merges selected, unselected and discounted id sets into one checked set and exposes counts and
 * membership checks.
 */
package com.selmetec.youla.models

import java.util.LinkedHashSet

class SelectionModel(selected: Set<String>, unselected: Set<String>, discounted: Set<String>) {
    private val selectedItems: Set<String>

    val selectedItemsCount: Int
    val unselectedItemsCount: Int
    val discountedProductCnt: Int
    val checkedCount: Int
    val isNoChanges: Boolean

    init {
        selectedItemsCount = selected.size
        unselectedItemsCount = unselected.size
        discountedProductCnt = discounted.size
        // Discounted ids do not count as a change here.
        isNoChanges = selected.isEmpty() && unselected.isEmpty()

        // Unselected wins: selected {a,b}, discounted {c}, unselected {b} gives {a,c}, so
        // checkedCount is 2.
        selectedItems = LinkedHashSet<String>().apply {
            addAll(selected)
            addAll(discounted)
            removeAll(unselected)
        }

        checkedCount = selectedItems.size
    }

    fun isSelected(id: String): Boolean = selectedItems.contains(id)
}
