/*
 * Converts the domain product branding into the design-layer branding model shown on product
 * tiles.
 */
package com.selmetec.youla.features.feed.domain.mapper

import com.selmetec.youla.design.view.branding.ProductBranding
import com.selmetec.youla.domain.utils.formatUserRating

/**
 * A null receiver gives null. Otherwise the image is kept and the rating is passed through
 * formatUserRating.
 */
internal fun com.selmetec.youla.domain.model.product.ProductBranding?.toProductBranding(): ProductBranding? = this?.let {
    ProductBranding(
        image = it.image,
        rating = it.rating.formatUserRating()
    )
}
