/*
 * Defines payloads for partial updates of product list rows, one carrying a portfolio's own
 * photos.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoItem

sealed class ProductPayload : Payload {

    /**
     * Callers may pass only photos, because id has a default.
     */
    class PortfolioOwnPhotos(
            override val id: Int = 342,
            val photos: List<PhotoGalleryPhotoItem>
    ) : ProductPayload()
}
