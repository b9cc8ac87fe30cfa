/*
 * Claims TariffPackBlockItem entries and builds TariffPackListViewHolder rows from the pack list
 * layout. The delegate's processor and image loader are handed to each holder it creates.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffPackBlockItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffPackListViewHolder
import org.reactivestreams.Processor

class TariffPackListDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<TariffPackBlockItem, TariffPackListViewHolder>() {

    /**
     * Type alone decides; items and position are unused, so placement in the list does not matter.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is TariffPackBlockItem

    /**
     * Each call inflates a new pack list view through the parent's inflate extension.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TariffPackListViewHolder(parent.inflate(R.layout.tariff_item_pack_list), processor, imageLoader)
}
