/*
 * Merges pending selection changes with already discounted ids to answer which products show as
 * checked.
 */
package com.selmetec.youla.features.discount_management.presentation

class SelectionModel(
    selected: Set<String>,
    unselected: Set<String>,
    discounted: Set<String>
) {
    /**
     * Unselected is removed last and overrides both sets: selected {a}, discounted {b,c},
     * unselected {c} gives {a,b}.
     */
    private val checkedIds = mutableSetOf<String>().apply {
        addAll(selected)
        addAll(discounted)
        removeAll(unselected)
    }
    val selectedItemsCount = selected.size
    val unselectedItemsCount = unselected.size
    val checkedCount = checkedIds.size
    val discountedProductCnt = discounted.size
    val isNoChanges = selected.isEmpty() && unselected.isEmpty()

    fun isSelected(id: String) = id in checkedIds
}
