/*
 * Immutable selection state of the product list; hasSelectedProduct is true only for an archive
 * list with at least one id selected.
 */
package com.selmetec.youla.features.own_profile.product_list

import com.selmetec.youla.presentation.model.ViewState

data class MyProductListViewState(
    val selectedProductsIds: List<String> = emptyList(),
    val isArchive: Boolean = false
) : ViewState {
    val hasSelectedProduct: Boolean get() = isArchive && selectedProductsIds.isNotEmpty()

    val selectedProductsCount: Int get() = selectedProductsIds.size
}
