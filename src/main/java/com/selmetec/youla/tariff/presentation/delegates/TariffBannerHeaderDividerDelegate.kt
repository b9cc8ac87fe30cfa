/*
 * Connects the divider item to the list adapter. Any TariffBannerHeaderDividerItem gets a view
 * holder inflated from the divider layout, and that holder is handed the UI event processor passed
 * to this delegate.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerHeaderDividerItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffBannerHeaderDividerViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class TariffBannerHeaderDividerDelegate(
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffBannerHeaderDividerItem, TariffBannerHeaderDividerViewHolder>() {

    /**
     * The match depends only on the item's class; the list and the position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is TariffBannerHeaderDividerItem

    /**
     * Every holder this delegate creates shares the one processor it was constructed with.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TariffBannerHeaderDividerViewHolder =
        TariffBannerHeaderDividerViewHolder(
            parent.inflate(R.layout.tariff_item_banner_header_divider),
            uiEventProcessor
        )

}
