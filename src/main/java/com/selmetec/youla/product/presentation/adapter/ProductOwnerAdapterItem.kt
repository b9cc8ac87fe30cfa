/*
 * Holds seller data for the product screen and derives which optional parts of the seller block
 * are shown.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.island.domain.model.ProductBlock

data class ProductOwnerAdapterItem(
        val id: String,
        val userId: String,
        val name: String,
        val avatarImg: String,
        val isOnline: Boolean,
        val userType: ProductBlock.Owner.Type,
        val productsInfo: String,
        val rating: Rating?,
        val registrationInfo: String,
        val subscriptionButton: ProductIslandButton?,
        val vkInfo: String
) : ProductAdapterItem() {
    /**
     * Matches any other owner item by type alone, ignoring id and userId.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is ProductOwnerAdapterItem


    data class Rating(
            val mark: String,
            val markText: String
    )

    /**
     * The mark shows only when a rating exists and its mark has non-whitespace text, so a rating
     * with a blank mark stays hidden.
     */
    fun isMarkVisible() =
            rating != null && rating.mark.isNotBlank()

    /**
     * A blank or whitespace-only productsInfo hides the products line.
     */
    fun isProductInfoVisible(): Boolean =
            productsInfo.isNotBlank()

    fun isSubscriptionButtonVisible(): Boolean =
            subscriptionButton != null

    /**
     * Blank vkInfo hides that line, just as blank productsInfo does.
     */
    fun isVkInfoVisible(): Boolean =
            vkInfo.isNotBlank()
}
