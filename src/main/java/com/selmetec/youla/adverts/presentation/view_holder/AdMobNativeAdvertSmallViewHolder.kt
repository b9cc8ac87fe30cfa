/*
 * Shows an AdMob native ad in a small list row with just a headline and a media view. bindAdv
 * announces the ad on the event processor, fills the header, registers both views with the
 * UnifiedNativeAdView and attaches the ad. The bound ad is kept so that recycling, or a failed
 * recycle, can emit a matching recycle event and then drop it.
 */
package com.selmetec.youla.adverts.presentation.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.RecyclableViewHolder
import com.selmetec.youla.adverts.R
import com.selmetec.youla.adverts.presentation.model.NativeAdUIEvent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.nativead.AdMobNativeAd
import com.selmetec.youla.utils.ktx.updateText
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import org.reactivestreams.Processor
import timber.log.Timber

class AdMobNativeAdvertSmallViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val processor: Processor<UIEvent, UIEvent>,
    layoutRes: Int
) : RecyclerView.ViewHolder(
    inflater.inflate(layoutRes, parent, false)
), RecyclableViewHolder {
    /**
     * This is non-null only between bindAdv and the next recycle callback, so a second callback
     * emits no second recycle event.
     */
    private var nativeAd: AdMobNativeAd? = null

    private val nativeAdView: UnifiedNativeAdView = itemView.findViewById(R.id.root_view)
    private val headerTextComponent = itemView.findViewById<TextComponent>(R.id.header_tс)
    private val mediaView: MediaView = itemView.findViewById(R.id.media_view)

    init {
        itemView.clipToOutline = true
    }

    private fun clearNativeAd() {
        nativeAd = null
    }

    fun bindAdv(item: AdMobNativeAd) {
        processor.onNext(NativeAdUIEvent.BindNativeAdvert(item))
        nativeAd = item
        headerTextComponent.updateText(item.getTitle())
        // Hides the header when the ad title gives blank text.
        headerTextComponent.visibility = if (headerTextComponent.text.isNotBlank()) View.VISIBLE else View.GONE
        nativeAdView.headlineView = headerTextComponent
        nativeAdView.mediaView = mediaView

        // If setNativeAd throws IllegalStateException, it is logged with the banner type instead
        // of propagating.
        try {
            nativeAdView.setNativeAd(item.nativeAd)
        } catch (e: IllegalStateException) {
            Timber.e(e, item.getBannerType())
        }
    }

    /**
     * Emits the same recycle event as onViewRecycled, whatever willRecycle is.
     */
    override fun onFailedToRecycle(willRecycle: Boolean) {
        nativeAd?.also {
            processor.onNext(NativeAdUIEvent.RecycleNativeAdvert(it))
        }
        clearNativeAd()
    }

    override fun onViewRecycled() {
        nativeAd?.also {
            processor.onNext(NativeAdUIEvent.RecycleNativeAdvert(it))
        }
        clearNativeAd()
    }
}
