/*
 * Fills a payment-success popup from a VasPopupSuccessPaymentItem. The child views are looked up
 * once when the holder is built, and each bind call overwrites their content. Title and subtitle
 * collapse when they end up empty. Both images are loaded through the ImageLoaderProvider. The
 * promo icon shows only when the item has a VAS icon.
 */
package com.selmetec.youla.presentation.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selmetec.youla.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.views.CircleShadowImageView

class VasPopupSuccessPaymentDialogViewHolder(
    view: View,
    private val imageLoaderProvider: ImageLoaderProvider
) {

    private val backgroundImage = view.findViewById<ImageView>(R.id.background_iv)
    private val titleTextView: TextView = view.findViewById(R.id.popup_title_tv)
    private val subtitleTextView: TextView = view.findViewById(R.id.popup_subtitle_tv)
    private val productImageView: ImageView = view.findViewById(R.id.product_image_iv)
    private val productTitleView: TextView = view.findViewById(R.id.product_title_tv)
    private val productSubtitleView: TextView = view.findViewById(R.id.product_subtitle_tv)
    private val promoProductImageView: CircleShadowImageView = view.findViewById(R.id.product_promo_iv)

    /**
     * Can be called again with a new item, because every view that bind touches is fully
     * reassigned.
     */
    fun bind(item: VasPopupSuccessPaymentItem) {
        backgroundImage.background = item.gradient.toGradientDrawable()
        titleTextView.text = item.title
        // Visibility is decided from the view's text after assignment, so a blank title collapses
        // the view (GONE) instead of leaving an empty gap.
        titleTextView.visibility = if (titleTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
        subtitleTextView.text = item.subtitle
        subtitleTextView.visibility = if (subtitleTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
        productTitleView.text = item.productTitle
        productSubtitleView.text = item.productMessage

        // The product image is loaded on every bind, with only its top corners rounded.
        imageLoaderProvider.loadImageTopCorners(productImageView, item.productImageUrl)

        // The visibility is set before any loading. When hasVasIcon is false, the promo view is
        // hidden and no image request is made.
        promoProductImageView.visibility = if (!item.hasVasIcon) View.GONE else View.VISIBLE
        if (item.hasVasIcon) {
            // Loads into the inner imageView of CircleShadowImageView rather than the wrapper
            // itself.
            imageLoaderProvider.loadImageRounded(promoProductImageView.imageView, item.promoImageUrl)
        }
    }
}
