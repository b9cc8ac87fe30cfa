/*
 * Pairs TariffInfoBlockItem entries with TariffInfoBlockViewHolder rows inflated from the info
 * block layout. Its processor and image loader are public read-only properties, so code holding
 * the delegate can read them, and they are passed unchanged to every holder.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffInfoBlockItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffInfoBlockViewHolder
import org.reactivestreams.Processor

class TariffInfoBlockDelegate(
    val processor: Processor<UIEvent, UIEvent>,
    val imageLoader: ImageLoader
) : YListDelegate<TariffInfoBlockItem, TariffInfoBlockViewHolder>() {

    /**
     * Type alone selects this delegate; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is TariffInfoBlockItem

    /**
     * Each call inflates a fresh view through the parent's inflate extension and wraps it with the
     * shared processor and image loader.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TariffInfoBlockViewHolder(parent.inflate(R.layout.item_tariff_info_block), processor, imageLoader)
}
