/*
 * Immutable value holding the parameters for one page of a products query: page number and size,
 * active flag, owner and target user, plus an optional tab, type URI and inactive filter.
 * Equality, hash and text form are written by hand over the eight constructor properties, so two
 * requests with the same parameters compare equal.
 */
package com.selmetec.youla.product

import android.net.Uri

class GetProductsRequest(
     val page: Int,
     val pageLimit: Int,
     val isActiveProduct: Boolean,
     val ownerId: String,
     val targetUser: String,
     val tabId: Int = -1,
     val productsTypeUri: Uri = Uri.EMPTY,
     val showInactive: Boolean? = null) {
    
    /**
     * Exposed to Java as a plain mutable field on each instance; it is left out of equals,
     * hashCode and toString.
     */
    @JvmField
    var FIRST_PAGE = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetProductsRequest) return false

        if (page != other.page) return false
        if (pageLimit != other.pageLimit) return false
        if (isActiveProduct != other.isActiveProduct) return false
        if (ownerId != other.ownerId) return false
        if (targetUser != other.targetUser) return false
        if (tabId != other.tabId) return false
        if (productsTypeUri != other.productsTypeUri) return false
        if (showInactive != other.showInactive) return false

        return true
    }

    /**
     * Folds the same eight properties in the same order as equals with a factor of 31; a true flag
     * adds 1, and a null showInactive adds 0.
     */
    override fun hashCode(): Int {
        var result = page
        result = 31 * result + pageLimit
        result = 31 * result + (if (isActiveProduct) 1 else 0)
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + targetUser.hashCode()
        result = 31 * result + tabId
        result = 31 * result + productsTypeUri.hashCode()
        result = 31 * result + (showInactive?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetProductsRequest(page=$page, pageLimit=$pageLimit, isActiveProduct=$isActiveProduct, ownerId=$ownerId, targetUser=$targetUser, tabId=$tabId, productsTypeUri=$productsTypeUri, showInactive=$showInactive)"
    }


}
