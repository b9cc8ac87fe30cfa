/*
 * Supplies the list adapter with view holders for TariffTitleGroupItem entries. Each holder gets
 * the title-group layout and the shared event processor.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffTitleGroupItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffTitleGroupViewHolder
import org.reactivestreams.Processor

class TariffTitleGroupDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffTitleGroupItem, TariffTitleGroupViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) = item is TariffTitleGroupItem

    /**
     * Inflates with the injected inflater instead of one taken from the parent. Passing
     * attachToRoot as false leaves adding the view to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = inflater.inflate(R.layout.item_tariff_title_group, parent, false)
            .let { TariffTitleGroupViewHolder(it, processor) }
}
