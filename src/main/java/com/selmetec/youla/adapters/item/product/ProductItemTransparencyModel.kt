/*
 * Holds alpha values for a card's image, image carousel, and badges and texts; by default all are
 * fully opaque.
 */
package com.selmetec.youla.adapters.item.product

data class ProductItemTransparencyModel(
    val imageAlpha: Int = OPAQUE_INT,
    val imageCarouselAlpha: Float = OPAQUE_FLOAT,
    val badgesAndTextsAlpha: Float = OPAQUE_FLOAT
) {
    companion object {
        const val OPAQUE_INT = 255
        const val LITE_IMAGE_INT = 102
        const val HALF_IMAGE_INT = 128

        const val OPAQUE_FLOAT = 1.0f
        const val LITE_IMAGE_FLOAT = 0.4f
        const val LITE_WIDGET_FLOAT = 0.64f
    }

    /**
     * A viewed item gets image alpha 102 of 255, carousel 0.4 and badges and texts 0.64; otherwise
     * all three stay opaque.
     */
    constructor(isViewed: Boolean) : this(
        if (isViewed) LITE_IMAGE_INT else OPAQUE_INT,
        if (isViewed) LITE_IMAGE_FLOAT else OPAQUE_FLOAT,
        if (isViewed) LITE_WIDGET_FLOAT else OPAQUE_FLOAT
    )
}
