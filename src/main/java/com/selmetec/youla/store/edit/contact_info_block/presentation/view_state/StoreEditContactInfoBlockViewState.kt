/*
 * Holds what the contact-info edit screen renders; the defaults describe an empty, idle block with
 * no pending updates.
 */
package com.selmetec.youla.store.edit.contact_info_block.presentation.view_state

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.store.common.model.StoreActionEntity

/**
 * As a data class, a new state comes from copy() with only the changed fields set.
 */
data class StoreEditContactInfoBlockViewState(
    val title: String = "",
    val items: List<AdapterItem> = emptyList(),
    val actions: List<StoreActionEntity> = emptyList(),
    val isLoading: Boolean = false,
    val hasUpdates: Boolean = false,
    val errorFieldIndex: Int? = null
) : ViewState
