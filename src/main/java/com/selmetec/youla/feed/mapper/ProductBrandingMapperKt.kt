/*
 * Converts a model-layer ProductBranding into the presentation type of the same name by passing
 * the image through and formatting the rating; a null receiver gives null.
 */
@file:JvmName("ProductBrandingMapperKt")

package com.selmetec.youla.feed.mapper

import com.selmetec.youla.models.ProductBranding
import com.selmetec.youla.domain.utils.formatUserRating

fun ProductBranding?.toProductBranding(): com.selmetec.youla.presentation.model.ProductBranding? {
    return this?.let { com.selmetec.youla.presentation.model.ProductBranding(it.image,
        it.rating.formatUserRating()
    ) }
}
