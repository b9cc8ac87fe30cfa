/*
 * Holds one immutable snapshot of what the add-address screen renders; every property has a
 * default, so a bare constructor call yields an empty, non-loading state with no error index.
 */
package com.selmetec.youla.store.edit.add_address.presentation.view_state

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.store.common.model.StoreActionEntity

data class StoreEditAddAddressViewState(
    val toolbarTitle: String = "",
    val items: List<AdapterItem> = emptyList(),
    val actions: List<StoreActionEntity> = emptyList(),
    val isLoading: Boolean = false,
    val errorFieldIndex: Int? = null,
    val hasUpdates: Boolean = false
) : ViewState
