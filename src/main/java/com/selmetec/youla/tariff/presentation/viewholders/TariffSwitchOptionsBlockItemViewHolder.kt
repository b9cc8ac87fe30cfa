/*
 * Binds one switchable tariff block: a header with a title, an optional info icon, an optional
 * image, a switch and a nested list of options, and it turns taps into UIEvents on the shared
 * processor. bind stores the item's meta and enabled flag, loads the icon, builds the title and
 * then calls updateContent. The payload handler calls only updateContent and keeps the meta from
 * the last bind. Tapping the header, or the title while enabled, toggles the switch. Its listener
 * then emits ActionSwitchPaidFeature, and the title's info icon emits ShowInfoPaidFeature, so bind
 * must set meta before any of these callbacks can fire.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getLayoutInflater
import com.selmetec.youla.base.utils.span.CenteredImageSpan
import com.selmetec.youla.base.utils.span.LinkClickableSpan
import com.selmetec.youla.base.utils.span.SpannableBuilder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchBlockItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchOptionsBlockItem
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.adapters.TariffPackItemsAdapter
import com.selmetec.youla.tariff.presentation.diff.TariffSwitchOptionsBlockPayload
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as DesignR

class TariffSwitchOptionsBlockItemViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<TariffPackSwitchOptionsBlockItem>(view, processor) {
    /**
     * Set in bind and read lazily by the title and switch callbacks, so they always use the meta
     * of the most recently bound item.
     */
    private lateinit var meta: TariffPackSwitchBlockItemMeta
    private val headerBackgroundView: View = itemView.findViewById(R.id.header_background_view)
    private val titleText: TextComponent = itemView.findViewById(R.id.title_tv)
    private val descriptionText: TextComponent = itemView.findViewById(R.id.description_tc)
    private val bottomHintText: TextComponent = itemView.findViewById(R.id.bottom_hint_tc)
    private val iconView: ImageView = itemView.findViewById(R.id.icon_iv)
    private val switchView: SwitchCompat = itemView.findViewById(R.id.switch_cmpt)
    private val optionsContainer: RecyclerView = itemView.findViewById(R.id.options_container)

    /**
     * Mirrors item.isEnabled for simulateHeaderClick, because performClick runs a click listener
     * even on a disabled view.
     */
    private var enabled: Boolean = true

    /**
     * Gets the same processor and imageLoader, so events from option rows go onto the same stream
     * as this holder's events.
     */
    private val optionsAdapter = TariffPackItemsAdapter(
        view.context.getLayoutInflater(),
        processor,
        imageLoader
    )

    init {
        // Toggling fires the checked-change listener, so a header tap emits the switch event
        // through sendSwitchAction when that listener is attached.
        headerBackgroundView.setOnClickListener {
            switchView.toggle()
        }

        optionsContainer.setHasFixedSize(true)
        optionsContainer.adapter = optionsAdapter
        optionsContainer.addItemDecoration(DividerItemDecorator(
            DesignR.drawable.layer_divider_horizontal_offset_52,
            marginTop = 0
        ))

        // Partial update: the payload must be a TariffSwitchOptionsBlockPayload, otherwise the
        // cast throws. The icon, title and enabled state are left as the last bind set them.
        registerHandler(409) {
            updateContent((it as TariffSwitchOptionsBlockPayload).item)
        }

        // Without a movement method, the LinkClickableSpans in the title would not receive taps.
        titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Makes the whole title one clickable span that forwards to the header click, coloured
     * text_primary. When meta.onboardingData exists, it adds a space and then two non-breaking
     * spaces that carry the info icon and its own click span, for example "Boost" becomes "Boost"
     * plus the icon.
     */
    private fun buildTitle(title: String): CharSequence = SpannableBuilder()
        .append(title, LinkClickableSpan("", { simulateHeaderClick() }),
            ForegroundColorSpan(
                ContextCompat.getColor(
                    itemView.context,
                    DesignR.color.text_primary
                )
            )
        )
        .also {
            meta.onboardingData?.let { onboarding ->
                it.append(" ").append(
                    "\u00A0\u00A0",
                    LinkClickableSpan("", {
                        // Sends the onboarding data together with the slug from the meta that is
                        // current when the icon is tapped.
                        processor.onNext(
                            TariffUIEvent.ShowInfoPaidFeature(onboarding, meta.featureData.slug)
                        )
                    }),
                    CenteredImageSpan(itemView.context, R.drawable.ic_info)
                )
            }
        }
        .build()

    private fun updateContent(item: TariffPackSwitchOptionsBlockItem) {
        // The listener is detached while isChecked is set from the item, so restoring the state
        // does not emit ActionSwitchPaidFeature. It is attached again at the end.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = item.isChecked
        optionsAdapter.updateItems(item.options)
        descriptionText.text = item.description
        bottomHintText.text = item.bottomHint
        // Visibility is decided from the text after it is assigned, so an empty description or
        // hint collapses its view.
        descriptionText.visibility = if (descriptionText.text.isNotEmpty()) View.VISIBLE else View.GONE
        bottomHintText.visibility = if (bottomHintText.text.isNotEmpty()) View.VISIBLE else View.GONE
        switchView.setOnCheckedChangeListener { _, _ -> sendSwitchAction() }
    }

    private fun sendSwitchAction() {
        // Reports the switch state after the change together with the bound feature data.
        processor.onNext(TariffUIEvent.ActionSwitchPaidFeature(
            meta.featureData, switchView.isChecked
        ))
    }

    private fun simulateHeaderClick() {
        if (!enabled) return
        // Shows the pressed state for 100 ms as tap feedback, because performClick alone does not
        // show one.
        headerBackgroundView.isPressed = true
        headerBackgroundView.performClick()
        headerBackgroundView.postDelayed({
            headerBackgroundView.isPressed = false
        }, 100)
    }

    override fun bind(item: TariffPackSwitchOptionsBlockItem) {
        meta = item.meta
        enabled = item.isEnabled
        headerBackgroundView.isEnabled = item.isEnabled
        // Detached here too, because bind sets isChecked before updateContent runs.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = item.isChecked
        if(item.iconUrl.isNotEmpty()) {
            // The icon is loaded at the view's size; without a usable layout, loading waits for the next one
            if(!ViewCompat.isLaidOut(iconView) && iconView.width > 0 && iconView.height > 0) {
                // This branch loads at once with the view's current nonzero size, before it has
                // been laid out.
                imageLoader
                    .load(
                        item.iconUrl,
                        ImageLoader.LoadTarget.ImageView(iconView),
                        imageLoader.makeRequest().also {
                            it.resize(iconView.width, iconView.height)
                            it.resizeOriginalModel(true)
                        }
                    )
            } else if(iconView.isLaidOut.not() || iconView.isLayoutRequested) {
                // Waits for the next layout pass, removes itself so it runs once, then loads at
                // the size the view has at that point.
                iconView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        v.removeOnLayoutChangeListener(this)
                        imageLoader
                            .load(
                                item.iconUrl,
                                ImageLoader.LoadTarget.ImageView(iconView),
                                imageLoader.makeRequest().also {
                                    it.resize(v.width, v.height)
                                    it.resizeOriginalModel(true)
                                }
                            )
                    }
                })
            } else {
                // Laid out with no pending layout, so the current width and height are final and
                // the load starts now.
                imageLoader
                    .load(
                        item.iconUrl,
                        ImageLoader.LoadTarget.ImageView(iconView),
                        imageLoader.makeRequest().also {
                            it.resize(iconView.width, iconView.height)
                            it.resizeOriginalModel(true)
                        }
                    )
            }
        } else {
            // An empty URL clears any drawable left from a previous item, and the view is then
            // hidden below.
            iconView.setImageDrawable(null)
        }
        switchView.isEnabled = item.isEnabled
        switchView.alpha = item.switchOpacity
        iconView.visibility = if (item.iconUrl.isNotEmpty()) View.VISIBLE else View.GONE
        // Rebuilt on every bind because the info icon depends on this item's meta.onboardingData.
        titleText.text = buildTitle(item.title)
        updateContent(item)
    }
}
