/*
 * Immutable state of the text-block editor. The view model changes it with copy, and the fragment
 * redraws only when a new state differs field by field.
 */
package com.selmetec.youla.store.edit.text_block.presentation.view_state

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.store.common.model.StoreActionEntity

data class StoreEditTextBlockViewState(
    val title: String = "",
    val items: List<AdapterItem> = emptyList(),
    val actions: List<StoreActionEntity> = emptyList(),
    val isLoading: Boolean = false,
    val hasUpdates: Boolean = false,
    val errorFieldIndex: Int? = null
) : ViewState
