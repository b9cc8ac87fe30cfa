/*
 * Fills an AdMob unified native ad view with a headline, an advertiser or call-to-action label,
 * and an icon, registering each view with the ad wrapper before handing it the ad. Separate calls
 * swap the content for a shimmer placeholder or hide the whole block. onScroll reports to the
 * processor whether the block is visible within the scroll view, sending a show or hide event on
 * every call.
 */
package com.selmetec.youla.viewholders

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adverts.presentation.model.AdMobNativeAdvertItem
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import org.reactivestreams.Processor

class ProductPageNativeAdViewHolder(
    private val view: View,
    private val processor: Processor<UIEvent, UIEvent>
) {
    private val contentGroup = view.findViewById<Group>(R.id.content_group)
    private val shimmerGroup = view.findViewById<Group>(R.id.shimmer_group)
    private val wrapperAdView = view.findViewById<UnifiedNativeAdView>(R.id.native_ad_wrapper)
    private val imageView = view.findViewById<ImageView>(R.id.image_iv)
    private val headlineTextView = view.findViewById<TextView>(R.id.headline_tv)
    private val linkTextView = view.findViewById<TextView>(R.id.link_tv)
    private var scrollBounds: Rect? = null

    fun bind(item: AdMobNativeAdvertItem) {
        val adItem = item.item
        headlineTextView.text = adItem.nativeAd.headline
        wrapperAdView.headlineView = headlineTextView
        val advertiser = adItem.nativeAd.advertiser
        // The link label serves as either the advertiser view or the call-to-action view; only one
        // of these roles is registered per bind.
        if (advertiser != null) {
            linkTextView.text = advertiser
            wrapperAdView.advertiserView = linkTextView
        } else {
            linkTextView.text = adItem.nativeAd.callToAction
            wrapperAdView.callToActionView = linkTextView
        }
        val icon = adItem.nativeAd.icon
        if (icon != null) {
            imageView.setImageDrawable(icon.drawable)
        } else {
            // Without an ad icon, the placeholder circle fills the icon slot.
            imageView.setImageResource(R.drawable.shimmer_circle)
        }
        wrapperAdView.iconView = imageView
        wrapperAdView.setNativeAd(adItem.nativeAd)
    }

    fun setShowShimmer(isVisible: Boolean) {
        contentGroup.isVisible = !isVisible
        shimmerGroup.isVisible = isVisible
    }

    fun setVisible(isVisible: Boolean) {
        view.isVisible = isVisible
    }

    fun onScroll(who: NestedScrollView) {
        // The scroll view's hit rect is captured only on the first scroll and reused afterwards,
        // so a later size change of the scroll view is not picked up here.
        scrollBounds ?: run { scrollBounds = Rect().also { who.getHitRect(it) } }

        // A hide event is also sent when the view is hidden, even if its area lies within the
        // visible rect.
        if (view.getLocalVisibleRect(scrollBounds) && view.isVisible) {
            processor.onNext(YUIEvent.NativeAdProductShow())
        } else {
            processor.onNext(YUIEvent.NativeAdProductHide())
        }
    }
}
