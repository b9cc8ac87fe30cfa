/*
 * Binds a collapsible tariff banner header. bind saves the item in a field, fills the texts and
 * background, and then lets the item's expanded flag set the logo, the detailed link, the toggle
 * and the end margins. The click listeners are set once in init. They read the saved item, so each
 * click reports the detailedLink or meta of the item bound most recently. isCollapsed lets outside
 * code ask for the current state without changing it.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.base.utils.ktx.setMarginEnd
import com.selmetec.youla.base.utils.ktx.setMarginTop
import com.selmetec.youla.base.utils.ktx.toUnderline
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingUIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffBannerHeaderItem
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as DesignR

class TariffBannerHeaderViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffBannerHeaderItem>(itemView, processor) {

    /**
     * Set at the start of bind. A click before the first bind would read it uninitialized and
     * throw.
     */
    private lateinit var item: TariffBannerHeaderItem

    private val title: TextComponent = itemView.findViewById(R.id.title_tc)
    private val description: TextComponent = itemView.findViewById(R.id.description_tc)
    private val detailed: TextComponent = itemView.findViewById(R.id.detailed_tc)
    private val logo: ImageView = itemView.findViewById(R.id.logo_iv)
    private val toggle: TextComponent = itemView.findViewById(R.id.toggle_tc)

    init {
        detailed.setOnClickListener {
            // Sends the detailed link of the current item into the shared processor.
            processor.onNext(OnboardingUIEvent.DetailedClicked(item.detailedLink))
        }
        toggle.setOnClickListener {
            processor.onNext(TariffUIEvent.ToggleClick(item.meta))
        }
    }

    /**
     * Example: when expanded with hasLink false, the detailed text gets a top margin of dp10,
     * stays invisible but keeps its space, and the toggle is gone. When collapsed, the detailed
     * text gets dp12 and is invisible whatever hasLink is, and the toggle is shown.
     */
    private fun applyExpandState(hasLink: Boolean, isExpand: Boolean) {
        detailed.setMarginTop(
            if (isExpand) DesignR.dimen.yds_dp10 else DesignR.dimen.yds_dp12
        )
        when {
            isExpand -> detailed.isInvisible = !hasLink
            else -> detailed.isInvisible = true
        }
        toggle.isGone = isExpand
    }

    /**
     * Title, description and toggle share one end margin: the banner margin when expanded and the
     * zero dimension when collapsed.
     */
    private fun applyMarginEnd(isExpand: Boolean) {
        val marginRes = if (isExpand) {
            R.dimen.tariff_migration_banner_margin_end
        } else {
            R.dimen.tariff_zero_dimen
        }
        title.setMarginEnd(marginRes)
        description.setMarginEnd(marginRes)
        toggle.setMarginEnd(marginRes)
    }

    /**
     * Returns false before the first bind, so a holder that was never bound is not reported as
     * collapsed.
     */
    fun isCollapsed() = this::item.isInitialized && !item.isExpanded

    override fun bind(item: TariffBannerHeaderItem) {
        this.item = item

        title.updateText(item.title)
        description.updateText(item.description)
        logo.isVisible = item.isExpanded
        // The detailed text is always shown underlined, in both states.
        detailed.updateText(item.detailedText.toUnderline())
        toggle.updateText(item.toggleText)
        itemView.setBackgroundResourceWithSafePadding(item.backgroundRes)

        // These run after the text updates, so the state-driven visibility and margins are the
        // last values set on this bind.
        applyExpandState(item.hasLink, item.isExpanded)
        applyMarginEnd(item.isExpanded)
    }
}
