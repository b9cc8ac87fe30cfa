/*
 * Shows one ad row in the chats list: either a loaded native banner ad or, while the item's ad
 * manager holds no MtNativeBannerAd, a shimmer placeholder. bind makes that choice and either
 * stores the ad, writes its meta onto the item and wires the views, or clears the meta, releases
 * any held ad and shows the shimmer. Payload updates rebind only while no ad is held, so a shown
 * ad stays registered until releaseAd runs. Long taps on the icon, title and description and
 * clicks on the badge all go to the ad's handleAdChoicesClick. Closing its ad choices menu reports
 * ItemAdOptionHidden to eventConsumer.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.selmetec.youla.adverts.api.domain.MtNativeBannerAd
import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.design.view.AdvertisingBadgeView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.adapter.MessengerPayload
import com.selmetec.youla.messenger.ui.chats.ChatsAdMeta
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.my.target.nativeads.NativeBannerAd
import com.my.target.nativeads.views.IconAdView

import io.reactivex.functions.Consumer

class ChatsAdViewHolder(
    private val eventConsumer: Consumer<ViewModelEvent>,
    parent: ViewGroup
) : YViewHolder<ChatsItems.AdMtBanner>(parent.inflate(R.layout.messenger_chats_ad_mt)) {

    private val shimmerContainer: ConstraintLayout = itemView.findViewById(R.id.shimmer_container)
    private val nativeAdView: ConstraintLayout = itemView.findViewById(R.id.native_ad_view)
    private val iconView: IconAdView = itemView.findViewById(R.id.native_ad_icon)
    private val titleView: TextView = itemView.findViewById(R.id.native_ad_title)
    private val descriptionView: TextView = itemView.findViewById(R.id.native_ad_description)
    private val adChoicesBadgeView: AdvertisingBadgeView = itemView.findViewById(R.id.native_ad_choice_view)

    /**
     * The ad currently registered with this row's views. Null means nothing is registered, which
     * is the only state in which bindPayload rebinds. adManager is set in bind and cleared with it
     * in releaseAd.
     */
    private var nativeBannerAd: MtNativeBannerAd? = null
    private var adManager: NativeAdManager? = null

    /**
     * The icon, title and description long-click handlers all call this one function reference.
     */
    private val adChoicesLongClickHandler: (View) -> Boolean = ::onAdChoicesLongClick
    /**
     * Kotlin lazy builds the listener on the first getClickListener call, so every later
     * bindNativeAd sets the same listener instance on the badge.
     */
    private val clickListenerLazy: Lazy<View.OnClickListener> = lazy { createAdChoicesClickListener() }

    init {
        // Payloads registered under 13 skip a full rebind and go through bindPayload.
        registerHandler(13) {
            bindPayload(it)
        }
        iconView.setOnLongClickListener(::onIconLongClick)
        titleView.setOnLongClickListener(::onTitleLongClick)
        descriptionView.setOnLongClickListener(::onDescriptionLongClick)

        // Makes the icon draw clipped to its view outline.
        iconView.clipToOutline = true
    }

    private fun bindPayload(payload: Payload) {
        // Both casts throw ClassCastException if the payload is not a MessengerPayload or its item
        // is not an AdMtBanner.
        val messengerPayload = payload as MessengerPayload
        // Only bind when no ad is attached yet
        if (nativeBannerAd == null) {
            bind(messengerPayload.item as ChatsItems.AdMtBanner)
        }
    }

    private fun onIconLongClick(view: View): Boolean = adChoicesLongClickHandler(view)

    private fun onTitleLongClick(view: View): Boolean = adChoicesLongClickHandler(view)

    private fun onDescriptionLongClick(view: View): Boolean = adChoicesLongClickHandler(view)

    // A long tap on the ad content opens the ad choices menu
    private fun onAdChoicesLongClick(view: View): Boolean = handleAdChoicesLongClick()

    private fun getClickListener(): View.OnClickListener = clickListenerLazy.value

    private fun createAdChoicesClickListener(): View.OnClickListener = View.OnClickListener {
        handleAdChoicesClick(it)
    }

    private fun handleAdChoicesClick(view: View) {
        nativeBannerAd?.nativeAd?.handleAdChoicesClick(itemView.context)
    }

    /**
     * Returning true consumes the long press, so no ordinary click follows it. With no ad bound,
     * the safe calls do nothing but the press is still consumed.
     */
    private fun handleAdChoicesLongClick(): Boolean {
        nativeBannerAd?.nativeAd?.handleAdChoicesClick(itemView.context)
        return true
    }

    private fun bindNativeAd(adMtNativeAd: MtNativeBannerAd) {
        titleView.text = adMtNativeAd.title
        val description = adMtNativeAd.advAgeAndDescription
        descriptionView.text = description
        // The description row is hidden unless isNotNullAndNotEmpty holds for the text, so an
        // empty text leaves no blank gap.
        descriptionView.isVisible = description.isNotNullAndNotEmpty()

        // Binds the container and these child views to the native ad. releaseAd undoes this with
        // unregisterView, so the two calls must stay paired when the holder is reused for another
        // item.
        adMtNativeAd.nativeAd.registerView(
            nativeAdView,
            listOf(itemView, titleView, descriptionView, iconView, adChoicesBadgeView)
        )
        adChoicesBadgeView.setOnClickListener(getClickListener())
        adChoicesBadgeView.setBadgeText(adMtNativeAd.advertisingLabel)
    }

    private fun setupAdOptionsListener(ad: NativeBannerAd, adPosition: Int) {
        ad.setAdChoicesOptionListener(object : NativeBannerAd.NativeBannerAdChoicesOptionListener {
            // Because this returns false, the SDK calls closeIfAutomaticallyDisabled instead of
            // closing the ad itself. That is why onCloseAutomatically is left empty.
            override fun shouldCloseAutomatically(): Boolean {
                return false
            }

            override fun onCloseAutomatically(nativeAd: NativeBannerAd) {
            }

            override fun closeIfAutomaticallyDisabled(nativeAd: NativeBannerAd) {
                // adPosition is the item's position captured at bind time. If rows shift later
                // without a rebind, the event still carries the old value.
                eventConsumer.accept(ViewModelEvent.ItemAdOptionHidden(adPosition))
            }
        })
    }

    private fun releaseAd() {
        // The ad is unregistered before the reference is dropped. Nulling first would lose the
        // only handle and leave the views registered.
        nativeBannerAd?.nativeAd?.unregisterView()
        nativeBannerAd = null
        adManager = null
    }

    fun recycle() {
        releaseAd()
    }

    override fun bind(item: ChatsItems.AdMtBanner) {
        // The ad is read from the item's adManager on every bind. The branch depends only on
        // whether it is an MtNativeBannerAd.
        val ad = item.adManager.ad
        adManager = item.adManager

        if (ad is MtNativeBannerAd) {
            nativeBannerAd = ad
            // Records the ad's banner type, analytic banner type and slot id on the item.
            item.dynamicMeta =
                ChatsAdMeta(ad.bannerType, ad.analyticBannerType, ad.slotId)
            setupAdOptionsListener(ad.nativeAd, item.position)
            bindNativeAd(ad)

            nativeAdView.isVisible = true
            shimmerContainer.isVisible = false
        } else {
            item.dynamicMeta = null
            releaseAd()

            nativeAdView.isVisible = false
            shimmerContainer.isVisible = true
        }
    }
}
