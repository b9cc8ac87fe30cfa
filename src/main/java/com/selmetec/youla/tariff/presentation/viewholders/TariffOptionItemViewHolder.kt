/*
 * Renders one selectable tariff option row: radio state, title, price, struck-through old price
 * and description. It turns taps into paid-feature events pushed into the shared UI event
 * processor. bind stores the enabled flag and meta that the click handlers read later, so every
 * click path depends on bind having run first. Tapping the row, or its linked title text, ends in
 * onItemClicked. That sends a check request only for an enabled, unchecked option, while the
 * optional info icon in the title sends its own info event instead.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.utils.span.CenteredImageSpan
import com.selmetec.youla.base.utils.span.LinkClickableSpan
import com.selmetec.youla.base.utils.span.SpannableBuilder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.domain.TariffPackSwitchData
import com.selmetec.youla.tariff.models.presentation.TariffOptionItem
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchOptionItemMeta
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import org.reactivestreams.Processor

class TariffOptionItemViewHolder(
        view: View,
        processor: Processor<UIEvent, UIEvent>
): YViewHolder<TariffOptionItem>(view, processor) {

    private val radioButton = itemView.findViewById<RadioButton>(R.id.radio_btn)
    private val titleComponent = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val priceComponent = itemView.findViewById<TextComponent>(R.id.price_tc)
    /**
     * The strike-through paint flag is OR-ed in once at construction, so any old price text later
     * shown in this view is drawn crossed out.
     */
    private val oldPriceComponent = itemView.findViewById<TextComponent>(R.id.old_price_tc).apply {
        this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
    private val descriptionComponent = itemView.findViewById<TextComponent>(R.id.description_tc)

    /**
     * Mirrors item.isEnable from bind; both onItemClicked and simulateClick check it before
     * acting.
     */
    private var enabled: Boolean = true
    private lateinit var meta: TariffPackSwitchOptionItemMeta

    init {
        // Without a link movement method, the clickable spans added in buildTitle would not
        // receive taps.
        titleComponent.movementMethod = LinkMovementMethod.getInstance()

        itemView.setOnClickListener(this::onItemClicked)
    }

    private fun onItemClicked(view: View) {
        // The radio button is not toggled here; the event only asks for the option to be checked,
        // and the new state arrives through a later bind.
        if (!radioButton.isChecked && enabled) {
            checkPaidFeatureOption(meta.featureData)
        }
    }

    private fun buildTitle(title: String): CharSequence {

        val builder = SpannableBuilder()
                .append(
                        title,
                        LinkClickableSpan("", ::onTitleLinkClicked),
                        ForegroundColorSpan(
                                ContextCompat.getColor(
                                        itemView.context,
                                        com.selmetec.youla.base.design_resources.R.color.text_primary
                                )
                        )
                )

        // When onboarding data is present, a space and two non-breaking spaces are appended; the
        // image span draws the info icon over those characters and the clickable span on them
        // sends the info event.
        meta.onboardingData?.let { data ->
            builder.append(" ")
                    .append(
                            "\u00A0\u00A0",
                            LinkClickableSpan("", { onInfoLinkClicked(data, it) }),
                            CenteredImageSpan(itemView.context, R.drawable.ic_info)
                    )
        }

        return builder.build()
    }

    private fun onTitleLinkClicked(url: String) {
        // The title tap goes through the row's normal click path, including the pressed-state
        // flash, so it acts like tapping the row itself.
        simulateClick()
    }

    private fun onInfoLinkClicked(data: OnboardingData, url: String) {
        val optionSlug = meta.featureData.optionSlug

        processor.onNext(
                TariffUIEvent.ShowInfoPaidFeature(data, optionSlug)
        )
    }

    override fun bind(item: TariffOptionItem) {
        enabled = item.isEnable
        meta = item.meta
        itemView.isEnabled = item.isEnable

        radioButton.isChecked = item.isChecked

        titleComponent.text = buildTitle(item.title)
        descriptionComponent.text = item.description

        priceComponent.text = item.price

        oldPriceComponent.text = item.oldPrice
        // The old price view is hidden when the bound text is empty, so rows without a discount
        // collapse it.
        oldPriceComponent.visibility = if (oldPriceComponent.text.isNotEmpty()) View.VISIBLE else View.GONE

        applyOpacity(item.opacity)


    }

    private fun applyOpacity(opacity: Float) {
        radioButton.alpha = opacity
        titleComponent.alpha = opacity
        descriptionComponent.alpha = opacity
        priceComponent.alpha = opacity
        oldPriceComponent.alpha = opacity
    }

    private fun checkPaidFeatureOption(data: TariffPackSwitchData.TariffPackSwitchPaidOptionData) {
        processor.onNext(TariffUIEvent.ActionCheckPaidFeatureOption(data))
    }

    private fun simulateClick() {
        // performClick invokes onItemClicked; pressed is set first so the row shows feedback, and
        // resetPressed clears it 100 ms later through the view's message queue.
        if (!enabled) return

        itemView.isPressed = true
        itemView.performClick()
        itemView.postDelayed(::resetPressed, 100L)
    }

    private fun resetPressed() {
        itemView.isPressed = false
    }
}
