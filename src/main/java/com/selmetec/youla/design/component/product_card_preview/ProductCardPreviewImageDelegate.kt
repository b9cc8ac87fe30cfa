/*
 * Declares the image operations a product card preview supports: target sizes and placeholder
 * drawables, showing images from URIs or drawables, a promotion border, and a scrolling animation
 * with start, stop, pause and resume. The single-item and URI variants wrap their input into
 * ProductCardPreviewImageItem values, and all of them funnel into showImages.
 */
package com.selmetec.youla.design.component.product_card_preview

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ProductCardPreviewImageDelegate {

    val targetImageWidth: Int
    val targetImageHeight: Int
    val loadingPlaceholderDrawable: Drawable
    val noPictureDrawable: Drawable
    val blockedDrawable: Drawable

    fun setImageLoader(loadingDelegate: ImageLoader)

    fun showImages(content: List<ProductCardPreviewImageItem>)
    fun showImagesUris(uris: List<String>) = showImages(uris.map(ProductCardPreviewImageItem::Uri))
    fun showImageDrawable(drawable: Drawable) = showImages(listOf(ProductCardPreviewImageItem.Drawable(drawable)))
    fun showImageUri(uri: String) = showImages(listOf(ProductCardPreviewImageItem.Uri(uri)))

    fun showPromotionBorder()
    fun hidePromotionBorder()

    fun startImagesScrollingAnimation()
    fun stopImagesScrollingAnimation()
    fun pauseImagesScrollingAnimation()
    fun resumeImagesScrollingAnimation()

    /**
     * A fun interface, so callers can pass a lambda that loads a URI into an ImageView.
     */
    fun interface ImageLoader {
        fun load(uri: String, image: ImageView)
    }
}
