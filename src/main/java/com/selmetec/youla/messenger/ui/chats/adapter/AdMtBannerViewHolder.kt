/*
 * Shows one myTarget native banner row in the chat list and runs its ad lifecycle. Binding reports
 * the ad to the event consumer, fills in the title, text and icon, and registers the container
 * with the native ad. Recycling undoes this by unregistering the view and reporting the release.
 * The bound ad is kept between those two calls so that long presses on the row can report it.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.adapter.MessengerPayload
import com.selmetec.youla.messenger.transformations.MessengerRectTransformation
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.messenger.util.MessengerImageGenerator
import com.selmetec.youla.nativead.MtNativeBannerAd
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.dpToPx
import com.my.target.nativeads.views.IconAdView
import com.my.target.nativeads.views.NativeAdContainer
import com.squareup.picasso.Transformation
import io.reactivex.functions.Consumer

class AdMtBannerViewHolder(
    private val eventConsumer: Consumer<ViewModelEvent>,
    private val imageLoaderProvider: ImageLoaderProvider,
    view: View
) : YViewHolder<ChatsItems.AdMtBanner>(view) {

    private val adContainer: NativeAdContainer = view.findViewById(R.id.ad_container)
    private val iconView: IconAdView = view.findViewById(R.id.nativeads_icon)
    private val titleView: TextView = view.findViewById(R.id.nativeads_title)
    private val ctaView: TextView = view.findViewById(R.id.nativeads_call_to_action)
    /**
     * The placeholder and the transformation both use 8dp for every corner, so the placeholder
     * matches the shape of the loaded icon.
     */
    private val placeholderDrawable: Drawable = MessengerImageGenerator().createRectDrawable(view.context, 8.dpToPx,  8.dpToPx, 8.dpToPx, 8.dpToPx)
    private val imageTransformation: Transformation =
        MessengerRectTransformation(8.dpToPx, 8.dpToPx, 8.dpToPx, 8.dpToPx, view.context)

    private var boundAd: MtNativeBannerAd? = null

    /**
     * Consumes the press by returning true only while an ad is bound; after recycle it returns
     * false.
     */
    private val longClickHandler = {
        boundAd?.let { ad ->
            eventConsumer.accept(ViewModelEvent.ItemAdLongClick(ad))
            true
        } ?: false
    }

    init {
        // Rebinds from a MessengerPayload registered under this key; the casts assume that its
        // item is an AdMtBanner.
        registerHandler(13) {
            bind((it as MessengerPayload).item as ChatsItems.AdMtBanner)
        }
        adContainer.setOnLongClickListener { longClickHandler.invoke() }
        iconView.setOnLongClickListener { longClickHandler.invoke() }
        titleView.setOnLongClickListener { longClickHandler.invoke() }
        ctaView.setOnLongClickListener { longClickHandler.invoke() }
    }

    override fun bind(item: ChatsItems.AdMtBanner) {
        eventConsumer.accept(ViewModelEvent.BindAd(item.myTargetNativeAd))
        boundAd = item.myTargetNativeAd

        titleView.text = item.myTargetNativeAd.title
        ctaView.text = item.myTargetNativeAd.advAge

        // With no icon URL the shimmer drawable is shown instead, so a reused view never keeps the
        // previous ad's icon.
        item.myTargetNativeAd.iconUrl?.also {
            imageLoaderProvider.loadImage(iconView.imageView, it, placeholderDrawable, imageTransformation)
        } ?: run {
            iconView.imageView.setImageResource(R.drawable.chats_rect_shimmer)
        }

        item.myTargetNativeAd.nativeAd.registerView(adContainer)
    }

    /**
     * Does nothing when no ad is bound. Because boundAd is cleared, a second call, such as one
     * from failed recycling followed by onViewRecycled, has no effect.
     */
    fun recycle() {
        boundAd?.let {
            it.nativeAd.unregisterView()
            eventConsumer.accept(ViewModelEvent.RecycleAd(it))
            boundAd = null
        }
    }
}
