/*
 * Binds a Google Mobile Ads native ad into a list row. The icon, headline and one body line are
 * filled from the ad, and each is registered on the root UnifiedNativeAdView as the matching asset
 * view. The ad is then attached, and a bind event goes to the consumer.
 */
package com.selmetec.youla.product.presentation.adapter.ad_native.am

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.utils.ktx.updateText
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import io.reactivex.functions.Consumer

class ProductAdNativeAmViewHolder(
    private val uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<ProductAdapterItem.AdNative.Am>(view) {

    private val pictureImageView = view.findViewById<ImageView>(R.id.picture_iv)
    private val bodyTextComponent = view.findViewById<TextComponent>(R.id.body_tc)
    private val titleTextComponent = view.findViewById<TextComponent>(R.id.title_tc)
    /**
     * Throws ClassCastException when the holder is built if the layout's root is not a
     * UnifiedNativeAdView.
     */
    private val nativeAdView = view as UnifiedNativeAdView

    override fun bind(item: ProductAdapterItem.AdNative.Am) {
        val adMobNativeAd = item.adMobNativeAd

        val nativeAd = adMobNativeAd.nativeAd

        val icon = nativeAd.icon
        val iconDrawable = icon?.drawable

        // An ad with no icon image shows the shimmer placeholder instead, and the image view is
        // still registered as the icon view.
        if (iconDrawable == null) {
            pictureImageView.setImageResource(R.drawable.shimmer_circle)
        } else {
            pictureImageView.setImageDrawable(iconDrawable)
        }

        nativeAdView.iconView = pictureImageView

        titleTextComponent.updateText(nativeAd.headline)

        nativeAdView.headlineView = titleTextComponent

        val advertiser = nativeAd.advertiser

        // The body view shows the advertiser if present, otherwise the call to action
        if (advertiser == null) {
            bodyTextComponent.updateText(nativeAd.callToAction)

            // The unused role is cleared on each bind because holders are reused: a row that once
            // showed an advertiser would otherwise keep bodyTextComponent registered as the
            // advertiser view too.
            nativeAdView.advertiserView = null
            nativeAdView.callToActionView = bodyTextComponent

        } else {
            bodyTextComponent.updateText(advertiser)

            nativeAdView.advertiserView = bodyTextComponent
            nativeAdView.callToActionView = null
        }

        // Attached only after all asset views are assigned, so the ad is linked to the views set
        // above.
        nativeAdView.setNativeAd(nativeAd)

        // Sent on every bind, so rebinding the same item reports again.
        uiEventConsumer.accept(ProductUiEvent.Bind.AdNative())
    }
}
