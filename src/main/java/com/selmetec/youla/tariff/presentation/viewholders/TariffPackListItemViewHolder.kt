/*
 * Binds one generic tariff screen row: title and value texts, an optional regular or support icon,
 * a next arrow, colors, widths and padding. A click sends an event chosen by the runtime type of
 * the item's meta. A full bind sets every visual property. Payload updates registered in init go
 * through applyPayload, which reapplies only meta, widths, colors, texts, icons, click state and
 * alpha, leaving max lines, typefaces, padding and text styles as the last bind set them. Icon
 * loading may wait for layout; the waiting listener is tracked so a rebind of a recycled view can
 * cancel it.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.setPaddings
import com.selmetec.youla.base.utils.ktx.textWithEndingImage
import com.selmetec.youla.base.utils.ktx.textWithStartingImage
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffBannerItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItem
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPaymentRowItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPriceInfoItemMeta
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.diff.TariffPackRowPayload
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoFeatureItemMeta
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoUIEvent
import org.reactivestreams.Processor

class TariffPackListItemViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<TariffPackRowItem>(view, processor) {

    /**
     * Set by every bind and payload and read by onItemClicked and onValueInfoClicked, so a click
     * before the first bind would throw on the uninitialized lateinit.
     */
    private lateinit var meta: AdapterItemMeta
    /**
     * Kept alongside itemView.isClickable; onItemClicked checks this flag, so no event is sent for
     * a non-clickable row even if a click is performed programmatically.
     */
    private var clickable = false
    /**
     * Holds the listener still waiting for layout from the previous loadIcon call, only so the
     * next call can remove it before starting a new load.
     */
    private var pendingLayoutListener: View.OnLayoutChangeListener? = null

    private val inactiveAlpha: Float = 0.4f
    private val activeAlpha: Float = 1f

    private val iconView = view.findViewById<ImageView>(R.id.icon_iv)
    private val supportIconView = view.findViewById<ImageView>(R.id.icon_support_iv)
    private val titleComponent = view.findViewById<TextComponent>(R.id.title_tv)
    private val valueComponent = view.findViewById<TextComponent>(R.id.value_tv)
    private val arrowView = view.findViewById<View>(R.id.arrow_next_iv)

    init {
        itemView.setOnClickListener { onItemClicked(processor, it) }

        // Partial row updates arrive as TariffPackRowPayload
        registerHandler(406, ::onPayloadReceived)
    }

    private fun onItemClicked(processor: Processor<UIEvent, UIEvent>, view: View) {
        if (clickable) {
            // Copying meta into a local val lets each branch smart-cast it; a meta of any type not
            // listed sends nothing.
            when (val currentMeta = meta) {
                is TariffPackRowItemMeta -> {
                    processor.onNext(TariffUIEvent.ActionSelectPackage(currentMeta.alias, currentMeta.withRoute))
                }
                is TariffBannerItemMeta -> {
                    processor.onNext(TariffUIEvent.ActionSelectBannerPackage(currentMeta.slug, currentMeta.data))
                }
                is TariffPaymentRowItemMeta -> {
                    processor.onNext(TariffUIEvent.ActionChangePaymentMethod(currentMeta.tariffId, currentMeta.paymentType))
                }
                is TariffInfoFeatureItemMeta -> {
                    processor.onNext(TariffInfoUIEvent.Click.FeatureItem(currentMeta.featureSlug, currentMeta.tariffId))
                }
            }
        }
    }

    private fun onPayloadReceived(payload: Payload) {
        // A payload of any type other than TariffPackRowPayload makes this cast throw.
        applyPayload(payload as TariffPackRowPayload)
    }

    @ColorRes
    private fun pickColorRes(isClickable: Boolean, @ColorRes clickableColorRes: Int, @ColorRes defaultColorRes: Int): Int {
        return if (isClickable) clickableColorRes else defaultColorRes
    }

    private fun applyPayload(payload: TariffPackRowPayload) {
        val item = payload.item

        meta = item.meta

        applyLayoutWeights(item.titleWeightPrimary, item.valueGravity)

        // A clickable row gets valueClickableColorRes for its value, otherwise valueColorRes; the
        // title color never depends on clickability.
        applyTextColors(
            item.colorSchema.titleColorRes,
            pickColorRes(
                item.clickable,
                item.colorSchema.valueClickableColorRes,
                item.colorSchema.valueColorRes
            )
        )

        bindTexts(item.title, item.value, item.isNew, item.actionInfoAlias)

        // updateIconVisibility reads the texts just set by bindTexts to hide an empty title or
        // value, so it must run after bindTexts.
        updateIconVisibility(item.hasIcon(), item.isSupportIcon)
        loadIcon(item.iconUrl, item.iconRes, item.isSupportIcon)

        updateClickState(item.clickable, item.hasNext)
        applyInactiveAlpha(item.isInactive)
    }

    private fun updateClickState(isClickable: Boolean, hasNext: Boolean) {
        clickable = isClickable
        itemView.isClickable = isClickable

        // The next arrow needs both flags: a row with hasNext but not clickable shows no arrow.
        arrowView.visibility = if (hasNext && isClickable) View.VISIBLE else View.GONE
    }

    private fun loadIcon(url: String, @DrawableRes iconRes: Int, isSupportIcon: Boolean) {
        // Only one of the two image views receives the icon; updateIconVisibility hides the other.
        val targetView = if (isSupportIcon) supportIconView else iconView

        // The old listener is removed from both views because the previous call may have targeted
        // the other one; otherwise it could later load its captured url into this recycled view.
        pendingLayoutListener?.let {
            iconView.removeOnLayoutChangeListener(it)
            supportIconView.removeOnLayoutChangeListener(it)
        }
        pendingLayoutListener = null

        if (url.isNotEmpty()) {

            // A view not yet laid out but already carrying a nonzero size is loaded right away at
            // that size.
            if (!ViewCompat.isLaidOut(targetView) && targetView.width > 0 && targetView.height > 0) {
                imageLoader.load(
                    url,
                    ImageLoader.LoadTarget.ImageView(targetView),
                    imageLoader.makeRequest().also {
                        it.resize(targetView.width, targetView.height)
                        it.resizeOriginalModel(true)
                    }
                )

                return
            }

            // A laid-out view with no pending layout request already has its final size, so the
            // request is sized to it directly.
            if (targetView.isLaidOut && !targetView.isLayoutRequested) {
                imageLoader.load(
                    url,
                    ImageLoader.LoadTarget.ImageView(targetView),
                    imageLoader.makeRequest().also {
                        it.resize(targetView.width, targetView.height)
                        it.resizeOriginalModel(true)
                    }
                )

                return
            }

            // Wait for the next layout pass so the request can be sized to the view
            targetView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself on the first layout callback so the image loads
                    // once, sized to the view's new width and height.
                    v.removeOnLayoutChangeListener(this)

                    imageLoader.load(
                        url,
                        ImageLoader.LoadTarget.ImageView(targetView),
                        imageLoader.makeRequest().also {
                            it.resize(v.width, v.height)
                            it.resizeOriginalModel(true)
                        }
                    )
                }
            }.also { pendingLayoutListener = it })
        } else if (iconRes != -1) {
            targetView.setImageResource(iconRes)
        } else {
            targetView.setImageDrawable(null)
        }
    }

    private fun applyInactiveAlpha(isInactive: Boolean) {
        // Dims the title, value and main icon to 0.4, or restores them to 1; the support icon's
        // alpha is not touched here.
        if (isInactive) {
            titleComponent.alpha = inactiveAlpha
            valueComponent.alpha = inactiveAlpha
            iconView.alpha = inactiveAlpha
        } else {
            titleComponent.alpha = activeAlpha
            valueComponent.alpha = activeAlpha
            iconView.alpha = activeAlpha
        }
    }

    private fun bindTexts(title: String, value: String, isNew: Boolean, actionInfoAlias: String?) {
        if (isNew) {
            titleComponent.textWithEndingImage(title, R.drawable.tariff_pic_badge_new)
        } else {
            titleComponent.updateText(title)
        }

        // A non-null actionInfoAlias puts a clickable info icon before the value and sets a
        // movement method so it gets taps; the other branch clears the movement method so a
        // recycled row stops handling link taps.
        if (actionInfoAlias != null) {
            valueComponent.run {
                movementMethod = LinkMovementMethod.getInstance()
                textWithStartingImage(value, R.drawable.ic_info) {
                    onValueInfoClicked()
                }
            }
        } else {
            valueComponent.movementMethod = null
            valueComponent.updateText(value)
        }
    }

    private fun onValueInfoClicked() {
        (meta as? TariffPriceInfoItemMeta)?.apply {
            processor.onNext(
                TariffUIEvent.ActionInfoPopup(
                    title,
                    message,
                    link
                )
            )
        }
    }

    private fun applyTextColors(titleColorRes: Int, valueColorRes: Int) {
        titleComponent.setTextColor(ContextCompat.getColor(itemView.context, titleColorRes))
        valueComponent.setTextColor(ContextCompat.getColor(itemView.context, valueColorRes))
    }

    private fun updateIconVisibility(hasIcon: Boolean, isSupportIcon: Boolean) {
        titleComponent.visibility = if (titleComponent.text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        valueComponent.visibility = if (valueComponent.text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        iconView.visibility = if (hasIcon && !isSupportIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }

        supportIconView.visibility = if (hasIcon && isSupportIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun applyLayoutWeights(titleWeightPrimary: Boolean, valueGravity: Int) {
        // With titleWeightPrimary, the title wraps its content and the value fills the remaining
        // constrained width, aligned to the end; otherwise the title fills and the value wraps,
        // aligned by the item's valueGravity.
        if (titleWeightPrimary) {
            (titleComponent.layoutParams as ConstraintLayout.LayoutParams).width =
                ViewGroup.LayoutParams.WRAP_CONTENT

            (valueComponent.layoutParams as ConstraintLayout.LayoutParams).width =
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

            valueComponent.gravity = Gravity.END
        } else {
            (titleComponent.layoutParams as ConstraintLayout.LayoutParams).width =
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

            (valueComponent.layoutParams as ConstraintLayout.LayoutParams).width =
                ViewGroup.LayoutParams.WRAP_CONTENT

            valueComponent.gravity = valueGravity
        }
    }

    override fun bind(item: TariffPackRowItem) {
        meta = item.meta

        applyLayoutWeights(item.titleWeightPrimary, item.valueGravity)

        // Title and value share one maxLines value, so a row cannot limit them separately.
        titleComponent.maxLines = item.maxLines
        valueComponent.maxLines = item.maxLines

        titleComponent.typeface = item.colorSchema.titleTypeface
        valueComponent.typeface = item.colorSchema.valueTypeface
        // Padding comes from the item on every bind, so recycled rows never keep a previous row's
        // spacing.
        itemView.setPaddings(
            item.paddingStart,
            item.paddingTop,
            item.paddingEnd,
            item.paddingBottom
        )

        applyTextColors(
            item.colorSchema.titleColorRes,
            pickColorRes(
                item.clickable,
                item.colorSchema.valueClickableColorRes,
                item.colorSchema.valueColorRes
            )
        )

        // Text styles are applied before bindTexts, so the new texts are set on views that are
        // already styled.
        titleComponent.setComponentTextStyle(item.titleTextStyle)
        valueComponent.setComponentTextStyle(item.valueTextStyle)

        bindTexts(item.title, item.value, item.isNew, item.actionInfoAlias)

        updateIconVisibility(item.hasIcon(), item.isSupportIcon)
        // Called after updateIconVisibility so the target view is already visible when loadIcon
        // checks its layout state and size.
        loadIcon(item.iconUrl, item.iconRes, item.isSupportIcon)

        updateClickState(item.clickable, item.hasNext)
        applyInactiveAlpha(item.isInactive)
    }
}
