/*
 * Immutable snapshot the screen renders: the list items, a loading flag, and an optional
 * empty-state item that is set when loading failed.
 */
package com.selmetec.youla.active_seller_vas.presentation

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.models.ViewState

class ActiveSellerVasViewState(
        val items: List<AdapterItem>,
        val isLoading: Boolean,
        val dummyItem: EmptyDummyItem? = null
) : ViewState
