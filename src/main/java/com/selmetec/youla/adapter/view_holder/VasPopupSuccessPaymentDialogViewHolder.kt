/*
 * Fills a payment-success popup from a VasPopupSuccessPaymentItem. It is a plain helper, not a
 * list holder: it looks up its views once from the given view and fills them on each bind call.
 * The background comes from the item's gradient and the texts are set directly. Title and subtitle
 * are hidden when empty. Both images are loaded through the given ImageLoaderProvider, each with a
 * different corner style.
 */
package com.selmetec.youla.adapter.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.views.CircleShadowImageView

class VasPopupSuccessPaymentDialogViewHolder(
    view: View,
    private val imageLoaderProvider: ImageLoaderProvider
) {
    private val backgroundImage = view.findViewById<ImageView>(R.id.background_iv)

    private val titleTextView = view.findViewById<TextView>(R.id.popup_title_tv)
    private val subtitleTextView = view.findViewById<TextView>(R.id.popup_subtitle_tv)

    private val productImageView = view.findViewById<ImageView>(R.id.product_image_iv)
    private val productTitleView = view.findViewById<TextView>(R.id.product_title_tv)
    private val productSubtitleView = view.findViewById<TextView>(R.id.product_subtitle_tv)
    private val promoProductImageView = view.findViewById<CircleShadowImageView>(R.id.product_promo_iv)

    fun bind(item: VasPopupSuccessPaymentItem) {
        backgroundImage.background = item.gradient.toGradientDrawable()

        titleTextView.text = item.title
        // Visibility is read from the text after it is set, so a null or empty title collapses the
        // view instead of leaving an empty gap.
        titleTextView.visibility = if (titleTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
        subtitleTextView.text = item.subtitle
        subtitleTextView.visibility = if (subtitleTextView.text.isNotEmpty()) View.VISIBLE else View.GONE

        productTitleView.text = item.productTitle
        productSubtitleView.text = item.productMessage

        // The product image gets top-rounded corners; the promo image loads into the inner image
        // view of the circular shadow view.
        imageLoaderProvider.loadImageTopCorners(productImageView, item.productImageUrl)
        imageLoaderProvider.loadImageRounded(promoProductImageView.imageView, item.promoImageUrl)
    }
}
