/*
 * Binds a myTarget mediated native ad into a RecyclerView row and clears it again when the row is
 * recycled. bindAdv is the entry point. It takes the item's own ad, or asks the item's manager for
 * one, then writes analytics meta onto the item, installs the ad-choices listener and calls
 * renderAd. When no MtMediationNativeAd is available, it hides the row and releases everything
 * instead. renderAd fills the text views, switches between media and promo cards, rewires
 * constraints through updateConstraints and registers the container with the SDK ad. currentAd is
 * the state these paths share: it decides which ad is unregistered on rebind or release and which
 * ad gets ad-choices clicks.
 */
package com.selmetec.youla.adverts.presentation.view_holder

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.viewholders.RecyclableViewHolder
import com.selmetec.youla.adverts.R
import com.selmetec.youla.adverts.presentation.model.AdMediationMtMeta
import com.selmetec.youla.adverts.presentation.model.MtAdPlacementItem
import com.selmetec.youla.adverts.views.MyTargetCardsView
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.MtMediationNativeAd
import com.selmetec.youla.nativead.NativeAdManager
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.utils.ktx.updateText
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.views.IconAdView
import com.my.target.nativeads.views.MediaAdView

/**
 * One holder is rebound to many ads, so every bind must reset whatever the previous ad changed.
 */
class MtNativeAdvertViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_native_ad_mt_block, false)), RecyclableViewHolder {

    private val adContainer = itemView.findViewById<ConstraintLayout>(R.id.nativeads_ad_view)
    private val mediaView = itemView.findViewById<MediaAdView>(R.id.nativeads_media_view)
    /**
     * Toggled together with mediaView and hidden whenever promo cards are shown.
     */
    private val borderGroup: Group = itemView.findViewById(R.id.border_group)
    private val cardsView = itemView.findViewById<MyTargetCardsView>(R.id.native_ads_cards_view)

    //region Text.
    private val titleView = itemView.findViewById<TextComponent>(R.id.nativeads_title)
    private val descriptionView = itemView.findViewById<TextComponent>(R.id.nativeads_description)
    private val disclaimerView = itemView.findViewById<TextComponent>(R.id.nativeads_disclaimer)
    private val domainView = itemView.findViewById<TextComponent>(R.id.nativeads_domain)
    private val moreView = itemView.findViewById<TextComponent>(R.id.nativeads_more)
    //endregion

    private val iconView = itemView.findViewById<IconAdView>(R.id.nativeads_icon)
    private val adChoiceView = itemView.findViewById<ImageView>(R.id.nativeads_ad_choice_view)
    /**
     * The secondary style is set once when the holder is created, not on each bind.
     */
    private val ctaButton = itemView.findViewById<ButtonComponent>(R.id.nativeads_call_to_action)
        .apply {
            setComponentButtonStyle(ButtonComponent.ButtonStyle.SECONDARY)
        }

    /**
     * Compared by identity in bindAdv so that rebinding the same ad does not unregister it first;
     * releaseAd sets it to null.
     */
    private var currentAd: MtMediationNativeAd? = null
    private var adManager: NativeAdManager? = null

    init {
        // Clips the icon's drawing to its outline, so a shaped background also shapes the icon.
        iconView.clipToOutline = true
    }

    /**
     * Ids are assigned before anything else because updateConstraints clones adContainer into a
     * ConstraintSet, which requires every child to have an id.
     */
    private fun renderAd(item: MtMediationNativeAd) {
        //Присваивает уникальные id всем дочерним View, у которых id == View.NO_ID.
        adContainer.children
            .forEach { view -> if (view.id == View.NO_ID) view.id = View.generateViewId() }

        val title = item.getTitle()
        // Each optional text follows the same pattern: visibility is set first, and new text is
        // set only if the view is visible.
        titleView.isVisible = title.isNotNullAndNotEmpty()
        if (titleView.isVisible) titleView.updateText(title)

        val description = item.getAdvAgeAndDescription()
        descriptionView.isVisible = description.isNotNullAndNotEmpty()
        if (descriptionView.isVisible) descriptionView.updateText(description)

        val disclaimer = item.getDisclaimer()
        disclaimerView.isVisible = disclaimer.isNotNullAndNotEmpty()
        if (disclaimerView.isVisible) disclaimerView.updateText(disclaimer)

        val domain = item.getDomain()
        // The domain view is never hidden; a null or blank domain shows the placeholder string.
        if (domain.isNullOrBlank()) {
            domainView.setText(R.string.adverts_domain_placeholder)
        } else {
            domainView.updateText(domain)
        }

        val iconUrl = item.getIconUrl()
        // Only visibility depends on the icon URL; this method does not load the image itself.
        iconView.isVisible = iconUrl.isNullOrEmpty().not()

        // Promo cards replace the single media block: when hasPromoCards is true, media, border
        // and call-to-action are hidden and cardsView is shown, and otherwise the reverse.
        mediaView.isVisible = item.hasPromoCards().not()
        borderGroup.isVisible = item.hasPromoCards().not()
        cardsView.isVisible = item.hasPromoCards()

        // Cards are set only when the banner has a non-null card list; releaseAd is what empties
        // them.
        item.getNativeAd().banner?.cards?.let { cardsView.setCards(it) }

        ctaButton.updateText(item.getButtonText())
        ctaButton.isVisible = item.hasPromoCards().not()

        // Called after visibility is set, because it picks the first non-empty text to anchor to
        // the ad-choices icon.
        updateConstraints(
            title = title,
            description = description,
            disclaimer = disclaimer,
            mediaRatio = item.getMediaRatio()
        )

        // The collapse is reset on every bind, because a tap on more raises maxLines to
        // Int.MAX_VALUE and the holder is reused.
        descriptionView.maxLines = MAX_LINES_COLLAPSED
        moreView.isVisible = false
        // The observer is captured so the listener can remove itself from the same instance; if
        // that observer is no longer alive, the view's current observer is used instead.
        val descriptionViewObserver = descriptionView.viewTreeObserver
        // Показывает кнопку "ещё", если последняя строка описания обрезана.
        descriptionViewObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layout = descriptionView.layout
                // If the last visible line, index lineCount - 1, has an ellipsis count above 0,
                // more is shown; a null layout or zero lines keeps it hidden.
                moreView.isVisible = layout != null
                        && descriptionView.lineCount > 0
                        && layout.getEllipsisCount(descriptionView.lineCount - 1) > 0

                if (descriptionViewObserver.isAlive)
                    descriptionViewObserver.removeOnGlobalLayoutListener(this)
                else
                    descriptionView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Registered only after every view is filled; bindAdv and releaseAd undo this with
        // unregisterView.
        item.getNativeAd().registerView(adContainer)

        // Reads currentAd at click time, so a click after releaseAd finds null and does nothing.
        adChoiceView.setOnClickListener {
            currentAd?.getNativeAd()?.handleAdChoicesClick(itemView.context)
        }
        // Expanding is one-way until the next renderAd collapses the description again.
        moreView.setOnClickListener {
            descriptionView.maxLines = Int.MAX_VALUE
            moreView.isVisible = false
        }
    }

    /**
     * Links the end of the first non-empty text, in the order title, description, disclaimer, to
     * the start of the ad-choices icon with marginPx. For example, with no title but a
     * description, descriptionView.END is linked to adChoiceView.START. When all three are empty,
     * no link is made and the tighter margin set below is used.
     */
    private fun updateConstraints(
        title: String?,
        description: String?,
        disclaimer: String?,
        mediaRatio: String?
    ) {
        val adChoiceId = adChoiceView.id

        ConstraintSet().apply {
            clone(adContainer)

            val id = when {
                title.isNotNullAndNotEmpty() -> titleView.id
                description.isNotNullAndNotEmpty() -> descriptionView.id
                disclaimer.isNotNullAndNotEmpty() -> disclaimerView.id
                else -> null
            }

            if (id != null) {
                connect(id, ConstraintSet.END, adChoiceId, ConstraintSet.START, marginPx)
            }

            // The ad supplies the media aspect ratio as a ConstraintLayout ratio string.
            setDimensionRatio(R.id.nativeads_media_view, mediaRatio)

            // Writes the cloned and edited set back onto adContainer, replacing its constraints.
            applyTo(adContainer)
        }

        val lpMediaView = mediaView.layoutParams as ConstraintLayout.LayoutParams
        val lpCards = cardsView.layoutParams as ConstraintLayout.LayoutParams
        val lpAdChoice = adChoiceView.layoutParams as ConstraintLayout.LayoutParams
        // This is done after applyTo, which rewrites layout params from the cloned set and would
        // otherwise restore the old margins. The params are reassigned so the views lay out again.
        // With no text, media and cards have no top margin, and the ad-choices icon gets 8dp top
        // and 18dp end instead of 4dp and 12dp.
        if (title.isNullOrEmpty() && description.isNullOrEmpty() && disclaimer.isNullOrEmpty()) {
            lpMediaView.topMargin = 0.getDpToPx()
            lpCards.topMargin = 0.getDpToPx()
            lpAdChoice.topMargin = 8.getDpToPx()
            lpAdChoice.marginEnd = 18.getDpToPx()
        } else {
            lpMediaView.topMargin = 12.getDpToPx()
            lpCards.topMargin = 12.getDpToPx()
            lpAdChoice.topMargin = 4.getDpToPx()
            lpAdChoice.marginEnd = 12.getDpToPx()
        }
        mediaView.layoutParams = lpMediaView
        cardsView.layoutParams = lpCards
        adChoiceView.layoutParams = lpAdChoice
    }

    /**
     * Undoes a bind: unregisters the SDK ad from its views, drops both references and empties the
     * cards. A second call skips the SDK because currentAd is already null.
     */
    private fun releaseAd() {
        currentAd?.getNativeAd()?.unregisterView()
        currentAd = null
        adManager = null
        cardsView.setCards(emptyList())
    }

    fun bindAdv(item: MtAdPlacementItem) {
        // The item's own ad takes priority; the manager is asked only when item.nativeAd is null,
        // and either source may yield null.
        val inAd: INativeAd? = item.nativeAd ?: item.adManager?.getAd()
        adManager = item.adManager
        // Only an MtMediationNativeAd is rendered; null or any other INativeAd clears dynamicMeta,
        // releases the holder and hides the container.
        when (inAd) {
            is MtMediationNativeAd -> {
                // The previous ad is unregistered only when a different instance arrives; renderAd
                // then registers the container with the new one.
                if (currentAd !== inAd) currentAd?.getNativeAd()?.unregisterView()
                currentAd = inAd
                item.dynamicMeta = AdMediationMtMeta(
                    bannerType = inAd.getBannerType(),
                    analyticBannerType = inAd.getAnalyticBannerType(),
                    slotId = inAd.getSlotId()
                )
                // Installed before renderAd, so the listener is in place before registerView runs.
                setAdChoicesListener(inAd.getNativeAd())
                renderAd(inAd)
                adContainer.isVisible = true
            }
            else -> {
                item.dynamicMeta = null
                releaseAd()
                adContainer.isVisible = false
            }
        }
    }

    private fun setAdChoicesListener(ad: NativeAd) {
        // With shouldCloseAutomatically returning false, closing is handled here:
        // closeIfAutomaticallyDisabled only hides adContainer, and the ad stays registered until
        // releaseAd or the next bind.
        ad.setAdChoicesOptionListener(object : NativeAd.NativeAdChoicesOptionListener {
            override fun onCloseAutomatically(nativeAd: NativeAd) {
            }

            override fun shouldCloseAutomatically(): Boolean = false

            override fun closeIfAutomaticallyDisabled(nativeAd: NativeAd) {
                adContainer.isVisible = false
            }
        })
    }

    /**
     * Both recycle hooks release the ad whether or not recycling succeeded; willRecycle is not
     * read.
     */
    override fun onFailedToRecycle(willRecycle: Boolean) {
        releaseAd()
    }

    override fun onViewRecycled() {
        releaseAd()
    }

    companion object {
        /**
         * Shared by every holder; the gap between the anchored text view and the ad-choices icon.
         */
        private val marginPx = 4.getDpToPx()
        private const val MAX_LINES_COLLAPSED = 2
    }
}
