/*
 * Immutable state of the carousel block edit screen, holding the title, loading flag, actions,
 * adapter items, an updates flag and an optional error field index. With every default it
 * describes an empty title, not loading, no actions or items, no updates and no error.
 */
package com.selmetec.youla.store.edit.carousel_block.presentation.view_state

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.store.common.model.StoreActionEntity

data class StoreEditCarouselBlockViewState(
    val title: String = "",
    val isLoading: Boolean = false,
    val actions: List<StoreActionEntity> = emptyList(),
    val items: List<AdapterItem> = emptyList(),
    val hasUpdates: Boolean = false,
    val errorFieldIndex: Int? = null
) : ViewState
