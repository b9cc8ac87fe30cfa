/*
 * Binds an AdMob native ad to a list row. The headline and media views are registered on the ad
 * view before the ad is set, and both binding and recycling are reported through processor. The
 * held ad links the two, so each bind is followed by at most one recycle report.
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
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.utils.ktx.updateText
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import org.reactivestreams.Processor
import timber.log.Timber

/**
 * Holder for the full-size AdMob native advert; the layout is chosen by the delegate (the feed's
 * older delegate uses the default block layout).
 */
class AdMobNativeAdvertViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val processor: Processor<UIEvent, UIEvent>,
    private val abConfigProvider: AbConfigProvider?,
    layoutRes: Int
) : RecyclerView.ViewHolder(
    inflater.inflate(layoutRes, parent, false)
), RecyclableViewHolder {

    /**
     * For callers that need no AB config: passes null for it, along with the default block layout.
     */
    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>
    ) : this(inflater, parent, processor, null, R.layout.item_native_ad_mob_block)

    private var nativeAd: AdMobNativeAd? = null

    private val nativeAdView: UnifiedNativeAdView = itemView.findViewById(R.id.root_view)
    private val headerTextComponent = itemView.findViewById<TextComponent>(R.id.header_tс)
    private val mediaView: MediaView = itemView.findViewById(R.id.media_view)

    /**
     * Clips the row's content to the outline of its background.
     */
    init {
        itemView.clipToOutline = true
    }

    fun bindAdv(item: AdMobNativeAd) {
        // The bind event goes first, even if setNativeAd throws later.
        processor.onNext(NativeAdUIEvent.BindNativeAdvert(item))
        nativeAd = item
        headerTextComponent.updateText(item.getTitle())
        // Visibility follows the text the component holds after updateText, so a blank title hides
        // the header.
        headerTextComponent.visibility = if (headerTextComponent.text.isNotBlank()) View.VISIBLE else View.GONE
        // Both asset views are set on the ad view before setNativeAd, the order the AdMob SDK
        // needs to attach the ad to them.
        nativeAdView.headlineView = headerTextComponent
        nativeAdView.mediaView = mediaView
        try {
            nativeAdView.setNativeAd(item.nativeAd)
        } catch (e: IllegalStateException) {
            Timber.e(e, item.getBannerType())
        }
    }

    /**
     * Reports the held ad once, then drops it.
     */
    override fun onFailedToRecycle(willRecycle: Boolean) {
        onViewRecycled()
    }

    override fun onViewRecycled() {
        // After one report the ad is null, so a second recycle without a new bind sends nothing.
        nativeAd?.also {
            processor.onNext(NativeAdUIEvent.RecycleNativeAdvert(it))
        }
        nativeAd = null
    }
}
