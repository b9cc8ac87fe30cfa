/*
 * Matches TariffHeaderBlockItem entries and creates a TariffHeaderOfPackViewHolder for each one,
 * built from the block header layout. The processor and image loader are stored once and shared by
 * every holder this delegate creates.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffHeaderBlockItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffHeaderOfPackViewHolder
import org.reactivestreams.Processor

class TariffHeaderOfBlockDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<TariffHeaderBlockItem, TariffHeaderOfPackViewHolder>() {

    /**
     * The decision rests only on the item's type; the list and position arguments are unused.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is TariffHeaderBlockItem

    /**
     * Inflation goes through the parent's own inflate extension, so no LayoutInflater is held
     * here.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = TariffHeaderOfPackViewHolder(
        parent.inflate(R.layout.item_tariff_header_for_block),
        processor,
        imageLoader
    )
}
