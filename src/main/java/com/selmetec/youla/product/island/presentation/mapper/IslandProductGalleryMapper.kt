/*
 * Maps the gallery block into one photo adapter item per photo, in block order, each carrying the
 * full list of image links so the viewer can page through all photos.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductPhotoAdapterItem
import javax.inject.Inject

class IslandProductGalleryMapper @Inject constructor() {

    fun map(galleryBlock: ProductBlock.Gallery?): List<AdapterItem> {
        if(galleryBlock == null) return emptyList()

        val previewUrls = galleryBlock.photos.map { photo ->
            FeatureImage().apply {
                link = photo.url
            }
        }

        // True for zero or one photo; a null block or no photos yields an empty list.
        val singlePhoto = galleryBlock.photos.size < 2

        return galleryBlock.photos.map { photo ->
            ProductPhotoAdapterItem(
                url = photo.url,
                isFullScreen = singlePhoto,
                images = previewUrls
            )
        }
    }

}
