/*
 * Shows a promo banner with a title, a description and an underlined details link. The link's
 * click listener is set once in init, and it reads the item stored by the most recent bind. Each
 * tap sends a TariffUIEvent.CreateTariff.DetailedClicked event carrying that item's meta.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.tariff.models.presentation.TariffPromoBannerItem
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.utils.ktx.toUnderline
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class TariffPromoBannerViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffPromoBannerItem>(itemView, processor) {

    private val title: TextComponent = itemView.findViewById(R.id.title_tc)
    private val description: TextComponent = itemView.findViewById(R.id.description_tc)
    private val detailed: TextComponent = itemView.findViewById(R.id.detailed_tc)

    /**
     * Holds the last bound item for the click listener. A tap before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: TariffPromoBannerItem

    init {
        detailed.setOnClickListener {
            processor.onNext(TariffUIEvent.CreateTariff.DetailedClicked(item.meta))
        }
    }

    override fun bind(item: TariffPromoBannerItem) {
        // The item is stored before the views are updated, so a click after any bind always refers
        // to the item currently shown.
        this.item = item
        title.updateText(item.title)
        description.updateText(item.description)
        // The details text is underlined through toUnderline before it is shown.
        detailed.updateText(item.detailedText.toUnderline())
    }
}
