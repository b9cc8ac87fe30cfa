/*
 * Holds the nationality screen state as a list of adapter items, an empty-state dummy, or both.
 * Each part is handed out only through a null-guarded callback.
 */
package com.selmetec.youla.resume.presentation.nationality

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class NationalityViewState(
    val nationalities: List<AdapterItem>? = null,
    val dummy: EmptyDummyItem? = null
): ViewState {
    inline fun doIfData(block: (List<AdapterItem>) -> Unit) = nationalities?.let(block)

    inline fun doIfDummy(block: (EmptyDummyItem) -> Unit) = dummy?.let(block)

    data class NationalityItem(
        val key: Int,
        val name: String,
        val isSelected: Boolean
    ) : AdapterItem {
        // Rows match by key alone, while contentsTheSame uses data-class equality, so a changed
        // name or isSelected marks changed content for the same row.
        override fun itemsTheSame(item: AdapterItem): Boolean =
            item is NationalityItem && key == item.key

        override fun contentsTheSame(item: AdapterItem): Boolean =
            item is NationalityItem && this == item
    }
}
