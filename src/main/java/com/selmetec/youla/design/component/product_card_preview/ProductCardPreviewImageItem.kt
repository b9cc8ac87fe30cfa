/*
 * The image sources a card accepts: a Uri loaded by the loader, a ready Drawable, or NoImage shown
 * as a placeholder.
 */
package com.selmetec.youla.design.component.product_card_preview

sealed interface ProductCardPreviewImageItem {

    data class Uri(val uri: String) : ProductCardPreviewImageItem

    data class Drawable(val drawable: android.graphics.drawable.Drawable) : ProductCardPreviewImageItem

    class NoImage : ProductCardPreviewImageItem {
        /**
         * Every NoImage instance is equal to every other.
         */
        override fun equals(other: Any?): Boolean = other is NoImage

        override fun hashCode(): Int = NoImage::class.java.hashCode()

        override fun toString(): String = "NoImage"
    }
}
