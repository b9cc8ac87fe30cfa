/*
 * Holds the screen state for editing a store gallery text block, with defaults of an empty title,
 * empty item and action lists, both flags false and errorFieldIndex null, so a bare constructor
 * call gives a blank state.
 */
package com.selmetec.youla.store.edit.gallery_text_block.presentation.view_state

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.store.common.model.StoreActionEntity

data class StoreEditGalleryTextBlockViewState(
    val title: String = "",
    val items: List<AdapterItem> = emptyList(),
    val actions: List<StoreActionEntity> = emptyList(),
    val isLoading: Boolean = false,
    val hasUpdates: Boolean = false,
    val errorFieldIndex: Int? = null,
): ViewState
