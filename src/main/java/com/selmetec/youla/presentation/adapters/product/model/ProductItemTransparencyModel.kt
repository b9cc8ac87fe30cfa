/*
 * Holds a product item's alpha levels: the image uses an Int scale of 0–255, and the carousel,
 * badges and texts use a Float scale of 0–1.
 */
package com.selmetec.youla.presentation.adapters.product.model

data class ProductItemTransparencyModel(
    val imageAlpha: Int = OPAQUE_INT,
    val imageCarouselAlpha: Float = OPAQUE_FLOAT,
    val badgesAndTextsAlpha: Float = OPAQUE_FLOAT
) {

    /**
     * Viewed items get the lite levels, e.g. imageAlpha 102, which is 0.4 of 255 like
     * LITE_IMAGE_FLOAT; unviewed items stay fully opaque.
     */
    constructor(isViewed: Boolean) : this(
        imageAlpha = if (isViewed) LITE_IMAGE_INT else OPAQUE_INT,
        imageCarouselAlpha = if (isViewed) LITE_IMAGE_FLOAT else OPAQUE_FLOAT,
        badgesAndTextsAlpha = if (isViewed) LITE_WIDGET_FLOAT else OPAQUE_FLOAT
    )

    companion object {
        const val OPAQUE_INT = 255
        const val HALF_IMAGE_INT = 128
        const val LITE_IMAGE_INT = 102

        const val OPAQUE_FLOAT = 1f
        const val LITE_IMAGE_FLOAT = 0.4f
        const val LITE_WIDGET_FLOAT = 0.64f
    }
}
