/*
 * Turns a gallery fragment into a domain gallery block, keeping its id and optional badge.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductGallery
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductPhoto

/**
 * Media entries without an image URL are dropped, so photos may be shorter than media, or empty.
 */
fun ProductGallery.toGallery() : ProductBlock.Gallery {
    return ProductBlock.Gallery(
        id = id,
        photos = media
            .mapNotNull { it.blockImage?.url }
            .map { ProductPhoto(it) },
        badge = badge?.productBlockBadge?.toProductBadge()
    )
}
