/*
 * Claims TariffPackSwitchBlockItem entries and builds TariffSwitchBlockItemViewHolder rows from
 * the switch block item layout. It holds an inflater, an event processor and an image loader, and
 * passes the same processor and image loader to every holder it creates.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchBlockItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffSwitchBlockItemViewHolder
import org.reactivestreams.Processor

class TariffSwitchBlockItemDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<TariffPackSwitchBlockItem, TariffSwitchBlockItemViewHolder>() {

    /**
     * Only the item's type is tested; the list contents and position have no effect.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is TariffPackSwitchBlockItem

    /**
     * The view is inflated against parent with attachToRoot false, so it takes parent's layout
     * params but is not attached here.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TariffSwitchBlockItemViewHolder(
            inflater.inflate(R.layout.item_tariff_switch_block_item, parent, false),
            processor,
            imageLoader
        )
}
