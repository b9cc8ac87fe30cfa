/*
 * Matches TariffPackRowItem entries, not a block item type, and builds
 * TariffPackListItemViewHolder rows from the pack row layout. The processor and image loader it
 * holds go to every holder it creates.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffPackListItemViewHolder
import org.reactivestreams.Processor

class TariffPackBlockItemDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<TariffPackRowItem, TariffPackListItemViewHolder>() {

    /**
     * Only the item's type is checked; the list and position do not affect the result.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is TariffPackRowItem

    /**
     * A new view is inflated from the parent on each call and paired with the shared processor and
     * image loader.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TariffPackListItemViewHolder(parent.inflate(R.layout.tariff_item_pack_row), processor, imageLoader)
}
