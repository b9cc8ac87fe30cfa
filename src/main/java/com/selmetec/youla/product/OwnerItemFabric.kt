/*
 * Builds the owner block for a product screen, taking the name and image from the contractor when
 * present.
 */
package com.selmetec.youla.product

import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.product.ProductOwnerItem

class OwnerItemFabric {

    fun buildOwnerItem(product: ProductEntity, isMyProduct: Boolean): ProductOwnerItem {
        val owner = product.owner
        val contractor = product.contractor

        // Name and image fall back to the owner independently, so the contractor's name can be
        // paired with the owner's image.
        val name = if (contractor?.name?.isNotBlank() == true) contractor.name else owner?.name
        val image = if (contractor?.image?.link?.isNotBlank() == true) contractor.image?.link else owner?.image?.link

        // The flag is the negation of isMyProduct, so it is false on the user's own product.
        return ProductOwnerItem.ProductOwnerBItem(
                owner?.id,
                name,
                image,
                owner?.isOnline(),
                owner?.onlineText,
                owner?.ratingMark,
                owner?.isSubscribed,
                !isMyProduct,
                owner?.isVerified,
                owner?.type
        )
    }
}
