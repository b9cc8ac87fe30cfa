/*
 * Shows a native advert from one of several ad networks in a RecyclerView row, and reports what
 * the user does with it as UIEvent objects pushed into a shared Processor. bindAdv either fills
 * the row, rewriting constraints and view visibility for the ad's kind and then registering the
 * content views with the ad's SDK object, or collapses the row to zero height when no ad is given.
 * The holder keeps the bound ad so that the recycle callbacks can emit a recycle event and
 * unregister the views from that same ad. Clicking the more button opens a popup menu, and each
 * choice becomes another event.
 */
package com.selmetec.youla.adapters.viewholders.main.ad

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent.NativeAdvertEvent
import com.selmetec.youla.adapters.YUIEvent.RecycleNativeAdvert
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.NativeAdType
import com.selmetec.youla.nativead.NativeAdType.AD_MOB
import com.selmetec.youla.nativead.NativeAdType.AD_MOB_CHATS
import com.selmetec.youla.nativead.NativeAdType.AD_MOB_PRODUCT
import com.selmetec.youla.nativead.NativeAdType.FB
import com.selmetec.youla.nativead.NativeAdType.MT
import com.selmetec.youla.nativead.NativeAdType.REWARDED
import com.selmetec.youla.nativead.models.FBNativeAd
import com.selmetec.youla.nativead.models.MTNativeAd
import com.selmetec.youla.nativead.models.RewardedNativeAd
import com.selmetec.youla.utils.ktx.updateWith
import com.selmetec.youla.views.MyTargetCardsView
import com.facebook.ads.AdChoicesView
import com.facebook.ads.AdIconView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.my.target.nativeads.views.MediaAdView

import org.reactivestreams.Processor

/**
 * The holder inflates its own row layout and acts as the click listener for the more button, which
 * bindAdv wires up only for MT ads.
 */
class NativeAdvertViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_native_ad_block, parent, false)),
        View.OnClickListener {

    /**
     * The bound ad, which the recycle callbacks and the null branch of bindAdv read to unregister
     * views; bindAdv assigns it only after the layout work, just before registering.
     */
    private var nativeAd: INativeAd? = null
    private var productId: String? = null

    /**
     * URL last loaded into the MT icon view; when a rebind brings the same URL, the bitmap is
     * neither cleared nor reloaded.
     */
    private var iconImageUrl: String? = null

    /**
     * Ratios in ConstraintLayout's "H,width:height" form, applied to the media placeholder by
     * getRatio's choice.
     */
    private val vkRatio = "H,537:240"
    private val fbRatio = "H,324:169"
    private val defaultRatio = "H,1080:607"
    /**
     * Width/height threshold above which an MT banner image gets vkRatio; for example, a 1200x500
     * image gives 2.4, which is above 1.8.
     */
    private val defaultMaxRatio = 1.8f

    private val rootView: ViewGroup = itemView.findViewById(R.id.root_view)
    private val contentWrapper: ConstraintLayout = itemView.findViewById(R.id.content_wrapper)
    private val advertTv: TextView = itemView.findViewById(R.id.advert_tv)
    private val mtMediaAdView: MediaAdView = itemView.findViewById(R.id.mt_mav)
    private val fbMediaAdView: MediaView = itemView.findViewById(R.id.fb_mv)
    private val mediaAdDummy: View = itemView.findViewById(R.id.media_ad_dummy)
    private val mtIconImageView: ImageView = itemView.findViewById(R.id.mt_iv)
    private val fbAdIconView: AdIconView = itemView.findViewById(R.id.fb_aiv)
    private val actionBtn: TextView = itemView.findViewById(R.id.action_btn)
    private val titleTextView: TextView = itemView.findViewById(R.id.title_tv)
    private val descriptionTextView: TextView = itemView.findViewById(R.id.description_tv)
    private val moreButton: View = itemView.findViewById(R.id.more_btn)
    private val moreButtonDummy: View = itemView.findViewById(R.id.more_btn_dummy)
    private val domainTextView: TextView = itemView.findViewById(R.id.domain_tv)
    private val adChoicesWrapper: ViewGroup = itemView.findViewById(R.id.ad_choices_wrapper)
    private val adIconDummy: View = itemView.findViewById(R.id.ad_icon_dummy)
    private val disclaimerTv: TextView = itemView.findViewById(R.id.disclaimer_tv)
    private val fbIconCornersView: View = itemView.findViewById(R.id.fb_icon_corners_view)
    private val mtcvCards: MyTargetCardsView = itemView.findViewById(R.id.mtcv_cards)
    private val borderGroup: Group = itemView.findViewById(R.id.border_group)

    /**
     * Height of the media placeholder when an MT ad carries cards, read once from resources when
     * the holder is built.
     */
    private val itemPromoHeight: Int = parent.resources.getDimensionPixelSize(R.dimen.item_promo_height)

    /**
     * The recycle event is sent before unbinding, while the holder still refers to the ad.
     */
    fun onViewRecycled() {
        nativeAd?.let { processor.onNext(RecycleNativeAdvert(it)) }
        unbindAdv()
    }

    /**
     * Does the same as onViewRecycled; willRecycle is not read.
     */
    fun onFailedToRecycle(willRecycle: Boolean) {
        nativeAd?.let { processor.onNext(RecycleNativeAdvert(it)) }
        unbindAdv()
    }

    private fun unbindAdv() {
        unregisterView(nativeAd)
    }

    /**
     * productId is stored even when the ad is null, and every NativeAdvertEvent this holder sends
     * carries it.
     */
    fun bindAdv(productId: String?, nativeAd: INativeAd?) {
        this.productId = productId
        if (nativeAd != null) {
            rootView.visibility = View.VISIBLE
            itemView.visibility = View.VISIBLE

            // Restores wrap_content because the null branch sets the root height to 0, and a
            // reused holder may still have that height.
            rootView.layoutParams = rootView.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            rootView.requestLayout()

            val hasDomain = nativeAd.hasDomain()
            val ratio = getRatio(nativeAd)

            // children without an id get one, so the ConstraintSet can address them
            for (i in 0..contentWrapper.childCount) {
                val child = contentWrapper.getChildAt(i)
                if (child != null && child.id == View.NO_ID) {
                    child.id = View.generateViewId()
                }
            }
            // clone copies the wrapper's current constraints, so only the end constraints
            // connected here change and the rest stay as an earlier bind left them. With a domain,
            // the title view shows the title and the domain view shows the domain; without one,
            // the domain view shows the title and the title view is hidden below. The end anchor
            // is the more-button placeholder for MT and the AdChoices wrapper for every other
            // kind.
            ConstraintSet().apply {
                clone(contentWrapper)
                if (hasDomain) {
                    titleTextView.updateWith(nativeAd.getTitle())
                    domainTextView.updateWith(nativeAd.getDomain())
                    connect(descriptionTextView.id, ConstraintSet.END, contentWrapper.id, ConstraintSet.END)
                    connect(titleTextView.id, ConstraintSet.END, if (nativeAd.type == MT)
                        moreButtonDummy.id else adChoicesWrapper.id, ConstraintSet.START)
                } else {
                    domainTextView.updateWith(nativeAd.getTitle())
                    connect(descriptionTextView.id, ConstraintSet.END, if (nativeAd.type == MT)
                        moreButtonDummy.id else adChoicesWrapper.id, ConstraintSet.START)
                }
                setDimensionRatio(mediaAdDummy.id, ratio)
                applyTo(contentWrapper)
            }

            // A null description gives null from isBlank, not false, so both null and blank text
            // hide the view.
            descriptionTextView.visibility = if (nativeAd.getDescription()?.isBlank() == false) View.VISIBLE else View.GONE
            titleTextView.visibility = if (hasDomain) View.VISIBLE else View.GONE
            descriptionTextView.updateWith(nativeAd.getDescription())
            // Every network-specific view is hidden first, and the branch below shows only those
            // for the ad's kind.
            mtMediaAdView.visibility = View.GONE
            fbMediaAdView.visibility = View.GONE
            mtIconImageView.visibility = View.GONE
            fbAdIconView.visibility = View.GONE
            fbIconCornersView.visibility = View.GONE
            borderGroup.visibility = View.VISIBLE
            if (nativeAd.type === MT) {
                disclaimerTv.visibility = if (nativeAd.hasDisclaimer()) View.VISIBLE else View.GONE
                disclaimerTv.updateWith(nativeAd.getDisclaimer())

                mtIconImageView.visibility = View.VISIBLE
                val iconUrl = nativeAd.getIconUrl()
                // Clearing the bitmap before the new load keeps the previous ad's icon from
                // showing while the new one loads.
                if (iconImageUrl != iconUrl) {
                    mtIconImageView.setImageBitmap(null)
                    iconImageUrl = iconUrl
                    imageLoader.loadImageRounded(mtIconImageView, iconUrl!!)
                }

                moreButton.visibility = View.VISIBLE
                moreButton.setOnClickListener(this)

                // MT ads get no AdChoices view, so the wrapper is emptied of any view left by an
                // earlier bind.
                adChoicesWrapper.removeAllViews()

                // With cards, the placeholder takes itemPromoHeight and the cards view shows,
                // while the media view and border hide; with no cards, the placeholder height is 0
                // and the media view and border show.
                val cards = nativeAd.getCards()
                mediaAdDummy.layoutParams = mediaAdDummy.layoutParams.apply {
                    height = if (cards.isNotEmpty()) itemPromoHeight else 0
                }
                mtcvCards.visibility = if (cards.isNotEmpty()) View.VISIBLE else View.GONE
                mtcvCards.setCards(cards)

                borderGroup.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
                mtMediaAdView.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
            } else {
                mtcvCards.visibility = View.GONE
                mediaAdDummy.layoutParams = mediaAdDummy.layoutParams.apply { height = 0 }
                disclaimerTv.visibility = View.GONE
                fbMediaAdView.visibility = View.VISIBLE
                fbAdIconView.visibility = View.VISIBLE
                fbIconCornersView.visibility = View.VISIBLE
                moreButton.visibility = View.GONE
                moreButton.setOnClickListener(null)
                adChoicesWrapper.visibility = View.VISIBLE
                adChoicesWrapper.removeAllViews()
                adChoicesWrapper.addView(AdChoicesView(itemView.context, getFBNativeAd(nativeAd), true))
            }

            val advAge = nativeAd.getAdvAge()
            advertTv.updateWith(advAge)
            // A null or empty age text hides the label.
            advertTv.visibility = if (!advAge.isNullOrEmpty()) View.VISIBLE else View.GONE

            actionBtn.updateWith(nativeAd.getButtonText())
            this.nativeAd = nativeAd
            registerView(nativeAd)
        } else {
            // The previous ad's views are unregistered before the reference is dropped, and the
            // row then collapses to zero height and GONE so an empty slot takes no space.
            unregisterView(this.nativeAd)
            this.nativeAd = null
            rootView.layoutParams = rootView.layoutParams.apply { height = 0 }
            rootView.requestLayout()
            rootView.visibility = View.GONE
            itemView.visibility = View.GONE
        }
    }

    /**
     * The wide-image test runs first, so an MT ad with a wide image gets vkRatio, any FBNativeAd
     * gets fbRatio, and everything else gets defaultRatio.
     */
    private fun getRatio(nativeAd: INativeAd): String {
        return if (isVkAd(nativeAd)) vkRatio else if (nativeAd is FBNativeAd) fbRatio else defaultRatio
    }

    /**
     * The inner return leaves the function with the comparison result, and a missing ad, banner or
     * image falls through to false. A 1080x607 image gives about 1.78, which is not above 1.8, so
     * the result is false; a zero height gives Infinity and so true, unless the width is also
     * zero, which gives NaN and so false.
     */
    private fun isVkAd(nativeAd: INativeAd): Boolean {
        if (nativeAd is MTNativeAd) {
            return nativeAd.nativeAd?.banner?.image?.let { image ->
                val ratio = image.width.toFloat() / image.height.toFloat()
                return ratio > defaultMaxRatio
            } ?: false
        }
        return false
    }

    /**
     * Only FB and MT ads hold SDK objects with view registrations, so the other kinds and a null
     * type do nothing.
     */
    private fun unregisterView(nativeAd: INativeAd?) {
        nativeAd?.let {
            when (it.type) {
                FB -> (it as FBNativeAd).nativeAd?.unregisterView()
                MT -> (it as MTNativeAd).nativeAd?.unregisterView()
                AD_MOB, AD_MOB_PRODUCT, AD_MOB_CHATS, REWARDED, null -> {}
            }
        }
    }

    /**
     * For FB, event code 13 is sent, then the media view, icon view and listed text views are
     * registered as clickable; for MT, the whole content wrapper is registered.
     */
    private fun registerView(nativeAd: INativeAd?) {
        nativeAd?.let {
            when (it.type) {
                FB -> {
                    val fbNativeAd = nativeAd as FBNativeAd
                    processor.onNext(NativeAdvertEvent(nativeAd, 13, productId))
                    fbNativeAd.nativeAd?.registerViewForInteraction(
                            contentWrapper, fbMediaAdView, fbAdIconView,
                            listOf(actionBtn, fbMediaAdView, fbAdIconView, titleTextView, domainTextView, descriptionTextView))
                }
                MT -> {
                    val mtNativeAd = nativeAd as MTNativeAd
                    mtNativeAd.nativeAd?.let { it.registerView(contentWrapper) }
                }
                AD_MOB, AD_MOB_PRODUCT, AD_MOB_CHATS, REWARDED, null -> {}
            }
        }
    }

    @Suppress("Duplicates")
    override fun onClick(v: View) {
        processor.onNext(NativeAdvertEvent(nativeAd, 10, productId))

        val menu = PopupMenu(v.context, v)
        menu.inflate(R.menu.menu_adv)
        menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                val event: NativeAdvertEvent

                when (item.itemId) {
                    R.id.native_hide -> {
                        event = NativeAdvertEvent(nativeAd, 12, productId)
                        processor.onNext(event)
                    }

                    R.id.native_report -> {
                        event = NativeAdvertEvent(nativeAd, 11, productId)
                        processor.onNext(event)
                    }
                }
                return false
            }
        })
        menu.show()
    }

    @Suppress("Duplicates")
    private fun getFBNativeAd(nativeAd: INativeAd?): NativeAd? {
        var fbNativeAd: NativeAd? = null
        if (nativeAd?.type === FB) {
            val fbNativeInterface = nativeAd as FBNativeAd
            fbNativeAd = fbNativeInterface.nativeAd
        }
        return fbNativeAd
    }
}

/**
 * The ad's kind, from the model classes that carry one; null for the others, which need no view
 * registration here.
 */
private val INativeAd.type: NativeAdType?
    get() = (this as? FBNativeAd)?.type ?: (this as? MTNativeAd)?.type ?: (this as? RewardedNativeAd)?.type
