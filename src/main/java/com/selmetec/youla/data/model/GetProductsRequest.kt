package com.selmetec.youla.data.model

import android.net.Uri

data class GetProductsRequest(
    val page: Int,
    val pageLimit: Int,
    val isActiveProduct: Boolean,
    val ownerId: String,
    val targetUser: String,
    val tabId: Int = -1,
    val productsTypeUri: Uri = Uri.EMPTY,
    val showInactive: Boolean? = null,
    val categoriesId: List<Int> = emptyList(),
    val subCategoriesId: List<Int> = emptyList(),
    val vasTypes: List<String> = emptyList(),
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; every instance starts at 0.
     */
    @JvmField
    var FIRST_PAGE: Int = 0
}
