/*
 * Shows a mediated myTarget native ad inside a RecyclerView row and keeps the SDK's view
 * registration in step with the holder's lifecycle. bindAdv picks the ad from the item, records it
 * in currentAd and writes analytics meta back onto the item. It then calls setupAdContent, which
 * fills the texts, switches between the media view and promo cards, rebuilds the constraints and
 * registers the clickable views with the SDK. resetAd undoes the registration and clears the cards
 * on recycle, on failed recycle, or when the item carries no usable ad. Companion helpers build
 * listeners that act on the holder passed to them.
 */
package com.selmetec.youla.adverts.impl.internal.presentation.mt

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.adverts.api.presentation.mt.AdMediationMtMeta
import com.selmetec.youla.adverts.api.presentation.mt.LabelConfig
import com.selmetec.youla.adverts.api.presentation.mt.MtAdPlacementItem
import com.selmetec.youla.adverts.impl.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.setMarginsPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.AdvertisingBadgeView
import com.selmetec.youla.presentation.adapters.RecyclableViewHolder
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.views.IconAdView
import com.my.target.nativeads.views.MediaAdView

/**
 * bindCallback gets the analytic banner type and slot id after each successful bind; hideCallback
 * gets the adapter position and the ad when the ad is closed through the ad-choices flow.
 */
class MtNativeAdvertViewHolder(
    view: View,
    private val useFixedRatio: Boolean = false,
    private val bindCallback: ((String, Any?) -> Unit)?,
    private val hideCallback: ((Int, MtMediationNativeAd) -> Unit)?
) : RecyclerView.ViewHolder(view),
    RecyclableViewHolder {

    /**
     * Ad whose views are currently registered with the SDK; bindAdv compares it by identity so
     * that rebinding the same ad does not unregister it.
     */
    private var currentAd: MtMediationNativeAd? = null
    private var adManager: NativeAdManager? = null
    private val adContainer: ConstraintLayout = itemView.findViewById(R.id.nativeads_ad_view)
    private val mediaView: MediaAdView = itemView.findViewById(R.id.nativeads_media_view) //медийный вью для показа картинок или видео из обьявления
    private val borderGroup = itemView.findViewById<Group>(R.id.border_group)
    private val cardsView: MyTargetCardsView =
        itemView.findViewById(R.id.native_ads_cards_view) //коллекция картинок для показа без видео или обычной картинки
    private val titleView: TextComponent =
        itemView.findViewById(R.id.nativeads_title)
    private val descriptionView: TextComponent =
        itemView.findViewById(R.id.nativeads_description)
    private val disclaimerView: TextComponent =
        itemView.findViewById(R.id.nativeads_disclaimer)
    private val domainView: TextComponent =
        itemView.findViewById(R.id.nativeads_domain)
    private val moreView: TextComponent =
        itemView.findViewById(R.id.nativeads_more)
    private val iconView: IconAdView = itemView.findViewById(R.id.nativeads_icon)
    private val adChoiceView: AdvertisingBadgeView = itemView.findViewById(R.id.nativeads_ad_choice_view)
    private val ctaButton: ButtonComponent = itemView.findViewById(R.id.nativeads_call_to_action)

    /**
     * Created once per holder and reused, so every bind hands the SDK the same listener instance.
     */
    private val adChoiceOptionListener: NativeAd.NativeAdChoicesOptionListener by lazy {
        createAdChoiceOptionListener(this)
    }
    private val adChoiceClickListener: View.OnClickListener by lazy { createAdChoiceClickListener(this) }

    init {
        ctaButton.setComponentButtonStyle(ButtonComponent.ButtonStyle.SECONDARY)
        iconView.clipToOutline = true
    }

    private fun setupAdContent(
        ad: MtMediationNativeAd,
        labelConfig: LabelConfig,
    ) {
        // ConstraintSet needs an id on every child
        adContainer.children.forEach { child ->
            if (child.id == View.NO_ID) {
                child.id = View.generateViewId()
            }
        }
        // show the title and the description of the ad
        val title = ad.title
        // Visibility is set first and then read back as the condition, so text is written only for
        // non-empty values and hidden views keep whatever text they had before.
        titleView.isVisible = title.isNotNullAndNotEmpty()
        if (titleView.isVisible) {
            titleView.updateText(title)
        }

        val description = ad.advAgeAndDescription
        descriptionView.isVisible = description.isNotNullAndNotEmpty()
        if (descriptionView.isVisible) {
            descriptionView.updateText(description)
        }
        val disclaimer = ad.disclaimer
        disclaimerView.isVisible = disclaimer.isNotNullAndNotEmpty()
        if (disclaimerView.isVisible) {
            disclaimerView.updateText(disclaimer)
        }
        val domain = ad.domain
        // A null or blank domain shows the placeholder string, so the view never keeps the
        // previous ad's domain.
        if (!domain.isNullOrBlank()) {
            domainView.updateText(domain)
        } else {
            domainView.setText(R.string.adverts_domain_placeholder)
        }
        // show the icon only when the ad has one
        iconView.isVisible = !ad.iconUrl.isNullOrEmpty()

        // promo cards replace the media view
        if (ad.hasPromoCards()) {
            // In promo-card mode the media view and its border are hidden, and the CTA button is
            // also hidden below.
            mediaView.visibility = View.GONE
            borderGroup.visibility = View.GONE
            cardsView.visibility = View.VISIBLE
        } else {
            borderGroup.visibility = View.VISIBLE
            mediaView.visibility = View.VISIBLE
            cardsView.visibility = View.GONE
        }
        // Cards are set whenever the banner exposes a list; resetAd clears them by passing an
        // empty list.
        ad.nativeAd.banner?.cards?.let {
            cardsView.setCards(it)
        }

        ctaButton.updateText(ad.buttonText)
        ctaButton.isVisible = !ad.hasPromoCards()
        // Runs after the visibility changes so that the constraints match what is shown.
        updateLayoutConstraints(title, description, disclaimer, ad.getMediaRatio(useFixedRatio))

        // Reset on every bind because onMoreClick may have raised maxLines to Int.MAX_VALUE for an
        // earlier ad.
        descriptionView.maxLines = 2
        moreView.visibility = View.GONE
        val observer = descriptionView.viewTreeObserver
        // One-shot check after the next layout: "more" is shown only if the last laid-out line is
        // ellipsized. For example, a four-line description at maxLines 2 has an ellipsis on line
        // index 1, so "more" becomes visible.
        observer.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val descriptionWasGone = descriptionView.layout
                    ?.run {
                        descriptionView.lineCount > 0 && getEllipsisCount(descriptionView.lineCount - 1) > 0
                    } ?: false
                moreView.visibility =
                    if (descriptionWasGone) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // A captured ViewTreeObserver can die when the view is re-attached, and removing a
                // listener from a dead observer throws, so the view's current observer is used
                // instead.
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                } else {
                    descriptionView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            }
        })

        // We need to register the views for interaction, as well as the link that should be opened
        // when clicking on them.
        ad.nativeAd.registerView(adContainer, listOf(adContainer, ctaButton, adChoiceView, moreView))

        // Forwards to handleAdChoicesClick on whichever ad is current at the moment of the click.
        adChoiceView.setOnClickListener(adChoiceClickListener)
        adChoiceView.setBadgeText(ad.advertisingLabel)
        adChoiceView.setMarginsPx(
            marginTop = labelConfig.marginTop,
            marginEnd = labelConfig.marginEnd
        )
        // The radius is truncated to Int before the dp conversion, so 8.5 becomes 8 dp; a null
        // radius leaves the corners unchanged.
        labelConfig.cornersRadius?.toInt()?.dpToPxF?.let {
            adChoiceView.updateAllCorners(
                it
            )
        }
        // A new lambda is installed on every bind; it expands the description and hides the "more"
        // view.
        moreView.setOnClickListener { onMoreClick(this, it) }
    }

    private fun updateLayoutConstraints(
        title: String?,
        description: String?,
        disclaimer: String?,
        mediaRatio: String,
    ) {
        // Only the first non-empty view among title, description and disclaimer gets its end
        // pinned to the badge's start, with defaultMarginPx between them; the other views keep
        // their existing constraints.
        val boundId =
            adChoiceView.id
        val container = adContainer
        val constraintSet = ConstraintSet()
        // Cloning needs ids on all children, which setupAdContent assigns before this call.
        constraintSet.clone(container)
        if (title.isNotNullAndNotEmpty()) {
            constraintSet.connect(
                titleView.id,
                ConstraintSet.END,
                boundId,
                ConstraintSet.START,
                defaultMarginPx
            )
        } else if (description.isNotNullAndNotEmpty()) {
            constraintSet.connect(
                descriptionView.id,
                ConstraintSet.END,
                boundId,
                ConstraintSet.START,
                defaultMarginPx
            )
        } else if (disclaimer.isNotNullAndNotEmpty()) {
            constraintSet.connect(
                disclaimerView.id,
                ConstraintSet.END,
                boundId,
                ConstraintSet.START,
                defaultMarginPx
            )
        }
        // The media ratio is applied even in promo-card mode, while the media view is hidden.
        constraintSet.setDimensionRatio(R.id.nativeads_media_view, mediaRatio)
        constraintSet.applyTo(container)

        val mediaParams = mediaView.layoutParams as ConstraintLayout.LayoutParams
        val cardsParams = cardsView.layoutParams as ConstraintLayout.LayoutParams
        // The media view and the cards get a 12 dp gap above them when any text is shown, and 0
        // when all three texts are empty.
        if (!(title.isNullOrEmpty() && description.isNullOrEmpty() && disclaimer.isNullOrEmpty())) {
            mediaParams.topMargin = 12.dpToPx
            cardsParams.topMargin = 12.dpToPx
        } else {
            mediaParams.topMargin = 0.dpToPx
            cardsParams.topMargin = 0.dpToPx
        }

        // Reassigning the params makes the margin changes take effect in the next layout.
        mediaView.layoutParams = mediaParams
        cardsView.layoutParams = cardsParams
    }

    /**
     * Unregisters the SDK views before dropping the reference, so a recycled holder no longer
     * forwards clicks for the old ad.
     */
    private fun resetAd() {
        currentAd?.nativeAd?.unregisterView()
        currentAd = null
        adManager = null
        cardsView.setCards(emptyList())
    }

    fun bindAdv(item: MtAdPlacementItem) {
        // item.nativeAd takes precedence over the manager's ad; if the result is not an
        // MtMediationNativeAd, the row is hidden.
        val existingAd = (item.nativeAd
            ?: item.adManager?.ad)
        adManager = item.adManager
        if (existingAd is MtMediationNativeAd) {
            val ad = existingAd
            // A different ad replaces the previous one, so the old registration is released first.
            if (currentAd !== ad) currentAd?.nativeAd?.unregisterView()
            currentAd = ad
            item.apply {
                // The meta is written onto the item itself, and the else branch clears it.
                dynamicMeta = AdMediationMtMeta(
                    ad.bannerType,
                    ad.analyticBannerType,
                    ad.slotId
                )
            }
            ad.nativeAd.setAdChoicesOptionListener(adChoiceOptionListener)
            setupAdContent(
                ad = ad,
                labelConfig = item.labelConfig,
            )
            adContainer.visibility = View.VISIBLE
            // Invoked only on the success path, after the container is visible.
            bindCallback?.invoke(ad.analyticBannerType, ad.slotId)
        } else {
            item.dynamicMeta = null
            resetAd()
            adContainer.visibility = View.GONE
        }
    }

    override fun onFailedToRecycle(willRecycle: Boolean) {
        resetAd()
    }

    override fun onViewRecycled() {
        resetAd()
    }

    companion object {
        private fun createAdChoiceOptionListener(holder: MtNativeAdvertViewHolder): NativeAd.NativeAdChoicesOptionListener =
            object : NativeAd.NativeAdChoicesOptionListener {
                // Returning false leaves closing to closeIfAutomaticallyDisabled below.
                override fun shouldCloseAutomatically(): Boolean {
                    return false
                }

                override fun closeIfAutomaticallyDisabled(nativeAd: NativeAd) {
                    holder.adContainer.visibility = View.GONE
                    val ad = holder.currentAd
                    // The container is hidden regardless, but hideCallback fires only while the
                    // holder still has an adapter position and an ad.
                    if (RecyclerView.NO_POSITION != holder.adapterPosition && ad != null) {
                        holder.hideCallback?.invoke(holder.adapterPosition, ad)
                    }
                }

                override fun onCloseAutomatically(nativeAd: NativeAd) {
                    // nothing
                }
            }

        private fun createAdChoiceClickListener(holder: MtNativeAdvertViewHolder): View.OnClickListener =
            View.OnClickListener { v -> onAdChoiceClick(holder, v) }

        private fun onAdChoiceClick(holder: MtNativeAdvertViewHolder, v: View?) {
            holder.currentAd?.nativeAd?.handleAdChoicesClick(holder.itemView.context)
        }

        private fun onMoreClick(holder: MtNativeAdvertViewHolder, v: View?) {
            // The expansion lasts until the next bind, where setupAdContent restores two lines.
            holder.descriptionView.maxLines = Int.MAX_VALUE
            holder.moreView.visibility = View.GONE
        }
    }
}
