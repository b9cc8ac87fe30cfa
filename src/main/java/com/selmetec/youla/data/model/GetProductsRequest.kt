/*
 * Request parameters for fetching a page of products: a page index with its limit, owner and
 * target user, optional tab, type URI, category and subcategory filters, and archive and activity
 * flags.
 */
package com.selmetec.youla.data.model

import android.net.Uri

data class GetProductsRequest @JvmOverloads constructor(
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
    val isArchived: Boolean = false,
) {
    /**
     * Pages count from 0; Java reads it through an instance as request.FIRST_PAGE.
     */
    companion object {
        const val FIRST_PAGE: Int = 0
    }
}
