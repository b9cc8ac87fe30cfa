/*
 * Binds an AdMob native ad into a chat list row and reports events about it to the view model.
 * bind fills the name, link and image views from the native ad, registers them as the ad's asset
 * views, hands the ad to the UnifiedNativeAdView and remembers it. Long clicks on these views, and
 * recycle, send events carrying that remembered ad through the consumer, and recycle also clears
 * it.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.adapter.MessengerPayload
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.nativead.AdMobNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class AdViewHolder(
        private val consumer: Consumer<ViewModelEvent>,
        processor: Processor<UIEvent, UIEvent>,
        view: View) : YViewHolder<ChatsItems.Ad>(view, processor) {

    private val imageImageView: ImageView = itemView.findViewById(R.id.image_iv)
    private val nameTextView: TextView = itemView.findViewById(R.id.name_tv)
    private val linkTextView: TextView = itemView.findViewById(R.id.link_tv)
    /**
     * The inflated root itself must be a UnifiedNativeAdView, otherwise construction throws
     * ClassCastException.
     */
    private val adView: UnifiedNativeAdView = view as UnifiedNativeAdView

    private var adMobNativeAd: AdMobNativeAd? = null

    private val longClickListener: (view: View) -> Boolean = {
        this.onLongClick()
    }

    init {
        // A payload handled under 13 rebinds the row from the item it carries.
        registerHandler(13) {
            bind((it as MessengerPayload).item as ChatsItems.Ad)
        }
    }

    override fun bind(item: ChatsItems.Ad) {
        adView.setOnLongClickListener(longClickListener)
        imageImageView.setOnLongClickListener(longClickListener)
        nameTextView.setOnLongClickListener(longClickListener)
        linkTextView.setOnLongClickListener(longClickListener)

        adMobNativeAd = item.adMobNativeAd

        with(item.adMobNativeAd.nativeAd) {
            val adView = adView
            // Only one of the two asset slots points at linkTextView; the other is cleared so an
            // earlier binding of this reused holder does not leave it registered.
            if (advertiser == null) {
                linkTextView.text = callToAction
                adView.advertiserView = null
                adView.callToActionView = linkTextView
            } else {
                linkTextView.text = advertiser
                adView.callToActionView = null
                adView.advertiserView = linkTextView
            }

            nameTextView.text = headline
            adView.headlineView = nameTextView

            val icon = icon
            // A missing icon or a missing drawable falls back to the shimmer rectangle.
            val drawable = if (icon == null) null else icon.drawable
            if (drawable == null) {
                imageImageView.setImageResource(R.drawable.chats_rect_shimmer)
            } else {
                imageImageView.setImageDrawable(drawable)
            }
            adView.iconView = imageImageView

            // Called last, after every asset view is assigned.
            adView.setNativeAd(this)
        }
    }

    /**
     * Clearing the field makes a repeated call send nothing.
     */
    fun recycle() {
        adMobNativeAd?.let {
            consumer.accept(ViewModelEvent.RecycleAd(it))
            adMobNativeAd = null
        }
    }

    /**
     * Returns false when no ad is bound, leaving the long click unconsumed.
     */
    private fun onLongClick(): Boolean {
        adMobNativeAd?.let {
            consumer.accept(ViewModelEvent.ItemAdLongClick(it))
            return true
        } ?: return false
    }
}
