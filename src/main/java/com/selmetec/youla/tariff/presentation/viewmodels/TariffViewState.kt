/*
 * Screen state for the tariff view model, copied on each change; the defaults describe a blank
 * screen with no buttons, items or empty placeholder.
 */
package com.selmetec.youla.tariff.presentation.viewmodels

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem

data class TariffViewState(
    val showEditBtn: Boolean = false,
    val showCreateBtn: Boolean = false,
    val titleCreateBtn: String = "",
    val items: List<AdapterItem>? = null,
    val empty: EmptyDummyItem? = null,
    val urlParams: Pair<String, Map<String, String>>? = null,
    @DrawableRes val navigationIconRes: Int = R.drawable.ic_back_24_accent,
    val toolbarTitle: String = "",
) {
    /**
     * Runs only for non-null items, so an empty list still counts as data.
     */
    fun doIfDataState(block: (List<AdapterItem>) -> Unit) = items?.let(block)

    fun doIfEmpty(block: (EmptyDummyItem) -> Unit) = empty?.let(block)
}
