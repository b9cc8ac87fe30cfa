/*
 * Binds one tariff switch row: a title with a clickable span and an optional info icon, an icon
 * loaded through the image loader, a switch, a description, a hint and a price. The user's toggles
 * reach the switch through the header, the title text or the switch itself, and each one sends an
 * ActionSwitchPaidFeature event through the processor. A payload-only update changes the switch
 * state without sending an event. bind must run before any click, because the handlers read the
 * lateinit meta.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.span.CenteredImageSpan
import com.selmetec.youla.base.utils.span.LinkClickableSpan
import com.selmetec.youla.base.utils.span.SpannableBuilder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchBlockItemMeta
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.diff.TariffSwitchBlockPayload
import org.reactivestreams.Processor

class TariffSwitchBlockItemViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<TariffPackSwitchBlockItem>(view, processor) {
    private val headerBackgroundView: View = itemView.findViewById(R.id.header_background_view)
    private val titleView: TextComponent = itemView.findViewById(R.id.title_tv)
    private val iconView: ImageView = itemView.findViewById(R.id.icon_iv)
    private val switchView: SwitchCompat = itemView.findViewById(R.id.switch_cmpt)
    private val descriptionView: TextComponent = itemView.findViewById(R.id.description_tv)
    private val bottomHintView: TextComponent = itemView.findViewById(R.id.bottom_hint_tc)
    private val priceView: TextComponent = itemView.findViewById(R.id.price_tv)

    /**
     * Set on each bind and read later by the click and switch handlers to build events.
     */
    private lateinit var meta: TariffPackSwitchBlockItemMeta
    /**
     * Mirrors the item's isEnabled so that title clicks are ignored for a disabled row.
     */
    private var enabled: Boolean = true

    init {
        // Toggling fires the checked-change listener set in bind, so a header tap emits the same
        // event as tapping the switch.
        headerBackgroundView.setOnClickListener { switchView.toggle() }
        // The payload from this handler updates only the checked state and skips a full rebind of
        // the row.
        registerHandler(408) { payload ->
            this.applyChecked((payload as TariffSwitchBlockPayload).item)
        }
        // Without a link movement method, the LinkClickableSpan in the title would never receive
        // taps.
        titleView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(item: TariffPackSwitchBlockItem) {
        meta = item.meta
        enabled = item.isEnabled

        headerBackgroundView.isEnabled = item.isEnabled
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = item.isChecked

        if (item.iconUrl.isNotEmpty()) {
            val icon = iconView
            // Load the icon at the view's size, waiting for layout when it is not measured yet
            if (!ViewCompat.isLaidOut(icon) && icon.width > 0 && icon.height > 0) {
                val width = icon.width
                val height = icon.height
                imageLoader.load(
                    item.iconUrl,
                    ImageLoader.LoadTarget.ImageView(iconView),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel(true)
                    }
                )
            } else if (!icon.isLaidOut || icon.isLayoutRequested) {
                icon.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        changedView: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself at once, so each bind loads at most once
                        // from this path, even if later layouts happen.
                        changedView.removeOnLayoutChangeListener(this)
                        val width = changedView.width
                        val height = changedView.height
                        imageLoader.load(
                            item.iconUrl,
                            ImageLoader.LoadTarget.ImageView(iconView),
                            imageLoader.makeRequest().apply {
                                resize(width, height)
                                resizeOriginalModel(true)
                            }
                        )
                    }
                })
            } else {
                val width = icon.width
                val height = icon.height
                imageLoader.load(
                    item.iconUrl,
                    ImageLoader.LoadTarget.ImageView(iconView),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel(true)
                    }
                )
            }
        } else {
            // The old image is cleared so a recycled holder does not show the previous row's icon.
            iconView.setImageDrawable(null)
        }

        switchView.isEnabled = item.isEnabled
        switchView.alpha = item.switchOpacity

        iconView.visibility = if (item.iconUrl.isNotEmpty()) View.VISIBLE else View.GONE
        titleView.setText(buildTitle(item.title))
        descriptionView.setText(item.description)
        bottomHintView.setText(item.bottomHint)
        // Visibility is decided from the text that was actually set, so an empty hint collapses
        // the view.
        bottomHintView.visibility = if (bottomHintView.text.isNotEmpty()) View.VISIBLE else View.GONE
        priceView.setText(item.price)
        switchView.setOnCheckedChangeListener { _, _ -> emitSwitchAction() }
    }

    /**
     * The whole title is one link span, so tapping it acts like pressing the header.
     */
    private fun buildTitle(title: String): CharSequence {
        val builder = SpannableBuilder().append(
            title,
            LinkClickableSpan("", this@TariffSwitchBlockItemViewHolder::onTitleLinkClick),
            ForegroundColorSpan(
                ContextCompat.getColor(
                    itemView.context,
                    com.selmetec.youla.base.design_resources.R.color.text_primary
                )
            )
        )
        // The two non-breaking spaces give the centered info image a place in the text and keep it
        // on the same line as the end of the title.
        meta.onboardingData?.let { onboardingData ->
            builder.append(" ").append(
                "\u00a0\u00a0",
                LinkClickableSpan("", { onInfoClick(onboardingData, it) }),
                CenteredImageSpan(itemView.context, R.drawable.ic_info)
            )
        }
        return builder.build()
    }

    private fun onTitleLinkClick(link: String) {
        // The link argument is ignored; any tap on the title runs the same press.
        simulatePress()
    }

    private fun onInfoClick(onboardingData: OnboardingData, link: String) {
        processor.onNext(TariffUIEvent.ShowInfoPaidFeature(onboardingData, meta.featureData.slug))
    }

    /**
     * Same detach, set, reattach order as in bind, so applying a payload never emits an event.
     */
    private fun applyChecked(item: TariffPackSwitchBlockItem) {
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = item.isChecked
        switchView.setOnCheckedChangeListener { _, _ -> emitSwitchAction() }
    }

    private fun emitSwitchAction() {
        // The checked value is read at emit time, so it is the state after the toggle.
        processor.onNext(TariffUIEvent.ActionSwitchPaidFeature(meta.featureData, switchView.isChecked))
    }

    private fun simulatePress() {
        if (!enabled) return
        headerBackgroundView.isPressed = true
        headerBackgroundView.performClick()
        // The pressed state is cleared after 100 ms, which briefly shows the ripple or pressed
        // look.
        headerBackgroundView.postDelayed({
            headerBackgroundView.isPressed = false
        }, 100)
    }
}
