/*
 * Immutable state of the product list: the selected product ids and whether the archive list is
 * shown.
 */
package com.selmetec.youla.fragments.user.my_product_list

import com.selmetec.youla.models.ViewState

data class MyProductListViewState(
    val selectedProductsIds: List<String> = listOf(),
    val isArchive: Boolean = false
) : ViewState {
    /**
     * True only in the archive list when at least one id is selected, so selections outside the
     * archive never count.
     */
    val hasSelectedProduct get() = isArchive && selectedProductsIds.isNotEmpty()

    val selectedProductsCount: Int
        get() = selectedProductsIds.size
}
