/*
 * Supplies the list adapter with view holders for TariffPackSwitchOptionsBlockItem entries.
 * isForViewType picks this delegate for matching rows, and onCreateViewHolder then inflates the
 * row layout unattached and gives every new holder the same event processor and image loader.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffPackSwitchOptionsBlockItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffSwitchOptionsBlockItemViewHolder
import org.reactivestreams.Processor

class TariffSwitchOptionsBlockItemDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader
) : YListDelegate<TariffPackSwitchOptionsBlockItem, TariffSwitchOptionsBlockItemViewHolder>() {

    /**
     * The match is by type alone, so the items list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) = item is TariffPackSwitchOptionsBlockItem

    override fun onCreateViewHolder(parent: ViewGroup) = parent.inflate(R.layout.item_tariff_switch_options_block_item, false)
            .let { TariffSwitchOptionsBlockItemViewHolder(it, processor, imageLoader) }
}
