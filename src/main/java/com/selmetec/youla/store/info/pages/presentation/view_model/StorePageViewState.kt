/*
 * Holds one snapshot of the store page screen: a progress flag plus block items or an empty
 * placeholder, and helpers that run their block only when that value is non-null.
 */
package com.selmetec.youla.store.info.pages.presentation.view_model

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class StorePageViewState(
    val isProgress: Boolean = false,
    val items: List<AdapterItem>? = null,
    val empty: EmptyDummyItem? = null
) : ViewState {

    fun doIfData(block: (List<AdapterItem>) -> Unit) =
        items?.let { block.invoke(it) }

    fun doIfEmpty(block: (EmptyDummyItem) -> Unit) =
        empty?.let { block.invoke(it) }
}
