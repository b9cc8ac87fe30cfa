/*
 * View state for the category picker, with `items` null when there is no data. `doIfDataState`
 * runs its block only for non-null items, and an empty list still counts as data. It returns null
 * when `items` is null.
 */
package com.selmetec.youla.impl.internal.presentation.viewstate

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

class FilterPickCategoryViewState(
    val isLoading: Boolean = false,
    val showCategoryIcon: Boolean = false,
    val items: List<AdapterItem>? = null,
    val endPositionOffset: Int = -1,
    @DrawableRes
    val backgroundRes: Int = R.color.background_solid
) : ViewState {
    fun doIfDataState(
        block: (List<AdapterItem>) -> Unit
    ) = items?.let { block(it) }
}
