/*
 * Immutable snapshot that the view model copies on each change and compares by data-class equality
 * to skip unchanged updates; recyclerBottomPadding is in pixels.
 */
package com.selmetec.youla.choose_product

import androidx.annotation.Px
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ViewState

data class ChooseProductViewState(
    val isLoading: Boolean = false,
    val data: List<AdapterItem> = emptyList(),
    val dummy: EmptyDummyItem? = null,
    val isCreateProductBtnVisible: Boolean = false,
    @Px val recyclerBottomPadding: Int = 0,
) : ViewState
