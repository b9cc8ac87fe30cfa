/*
 * Holds the category picker's state: a loading flag, whether to show category icons, the items, an
 * end offset and a background resource.
 */
package com.selmetec.youla.filters.presentation.viewstate

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.colors.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ViewState

class FilterPickCategoryViewState(
    val isLoading: Boolean = false,
    val showCategoryIcon: Boolean = false,
    val items: List<AdapterItem>? = null,
    val endPositionOffset: Int = -1,
    @DrawableRes val backgroundRes: Int = R.color.background_solid
) : ViewState {

    /**
     * Runs block only when items is non-null, even when the list is empty. It returns null when
     * items is null, so callers can tell that case apart.
     */
    fun doIfDataState(block: (List<AdapterItem>) -> Unit): Unit? =
        items?.let {
            block.invoke(it)
        }
}
