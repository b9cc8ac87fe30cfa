/*
 * Defines an immutable snapshot of the fast filters screen: adapter items, the applied filter
 * count, and balloon and visibility flags. Every field has a default, so FastFiltersViewState()
 * means no items, zero applied and visible.
 */
package com.selmetec.youla.impl.internal.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class FastFiltersViewState(val items: List<AdapterItem> = emptyList(), val appliedCount: Int = 0,
                                val baloonsVisibilityChanging: Boolean = false,
                                val isBaloonsShowed: Boolean = false,
                                val isVisible: Boolean = true) {
    /**
     * Builds the field-by-field text, and each element of items is rendered through its own
     * toString.
     */
    override fun toString(): String {
        return "FastFiltersViewState(items=$items," +
                " appliedCount=$appliedCount," +
                " baloonsVisibilityChanging=$baloonsVisibilityChanging," +
                " isBaloonsShowed=$isBaloonsShowed," +
                " isVisible=$isVisible)"
    }
}
