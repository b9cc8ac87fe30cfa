/*
 * Fills a chats list row with a native ad and reports ad events to the shared consumer. bind shows
 * the headline, the icon and either the advertiser or the call-to-action text, and registers those
 * views on the UnifiedNativeAdView. It also stores the ad, which long clicks and recycle then
 * read, so both do nothing before bind or after recycle clears it.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.adapter.MessengerPayload
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.nativead.AdMobNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import io.reactivex.functions.Consumer

class AdMobViewHolder(
        private val consumer: Consumer<ViewModelEvent>,
        view: View
) : YViewHolder<ChatsItems.AdMob>(view) {
    private val imageView: ImageView = view.findViewById(R.id.image_iv)
    private val nameView: TextView = view.findViewById(R.id.name_tv)
    private val linkView: TextView = view.findViewById(R.id.link_tv)
    /**
     * The inflated root must itself be a UnifiedNativeAdView, or the cast throws when the holder
     * is created.
     */
    private val adView: UnifiedNativeAdView = view as UnifiedNativeAdView

    private var nativeAd: AdMobNativeAd? = null

    /**
     * One shared lambda goes on every view, so a long press anywhere reports the same ad.
     */
    private val longClickHandler: (View) -> Boolean = { notifyAdLongClick() }

    init {
        // For payload key 13, rebinds from the item carried in the MessengerPayload.
        registerHandler(13) { payload ->
            val messengerPayload = (payload as MessengerPayload)
            val item = messengerPayload.item as ChatsItems.AdMob
            bind(item)
        }
    }

    override fun bind(item: ChatsItems.AdMob) {
        consumer.accept(ViewModelEvent.BindAd(item.adMobNativeAd.analyticBannerType))
        adView.setOnLongClickListener(longClickHandler)
        imageView.setOnLongClickListener(longClickHandler)
        nameView.setOnLongClickListener(longClickHandler)
        linkView.setOnLongClickListener(longClickHandler)
        nativeAd = item.adMobNativeAd
        nativeAd?.let {
            val ad = it.nativeAd
            // Without an advertiser, the link view shows the call to action and is registered as
            // that view; otherwise it is registered as the advertiser view.
            if (ad.advertiser == null)  {
                linkView.text = ad.callToAction
                adView.callToActionView = linkView
            } else {
                linkView.text = ad.advertiser
                adView.advertiserView = linkView
            }
            nameView.text = ad.headline
            adView.headlineView = nameView
            val drawable = ad.icon?.drawable
            if (drawable != null) {
                imageView.setImageDrawable(drawable)
            } else {
                imageView.setImageResource(R.drawable.chats_rect_shimmer)
            }
            adView.iconView = imageView
            adView.setNativeAd(ad)
        }
    }

    /**
     * Returns true, consuming the long click, only while an ad is bound.
     */
    private fun notifyAdLongClick(): Boolean {
        nativeAd?.run {
            consumer.accept(
                    ViewModelEvent.ItemAdLongClick(this)
            )
            return true
        }
        return false
    }

    /**
     * Reports the ad once and then clears it, so a repeated call does nothing.
     */
    fun recycle() {
        nativeAd?.let {
            consumer.accept(ViewModelEvent.RecycleAd(it))
            nativeAd = null
        }
    }
}
