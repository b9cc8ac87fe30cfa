/*
 * Supplies the list adapter with view holders for TariffTextDividerItem entries, passing the
 * shared UI event processor to each holder.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffTextDividerItemViewHolder
import org.reactivestreams.Processor

class TariffTextDividerDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffTextDividerItem, TariffTextDividerItemViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
            item is TariffTextDividerItem

    /**
     * No layout is inflated here: the parent goes straight to the holder constructor, which builds
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = TariffTextDividerItemViewHolder(parent, processor)
}
