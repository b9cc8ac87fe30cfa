/*
 * Recognises TariffBannerButtonsItem entries and creates TariffBannerButtonsViewHolder rows from
 * the tariff_item_banner_buttons layout. All holders the delegate makes share the processor passed
 * in, one instance per delegate rather than one per row.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerButtonsItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffBannerButtonsViewHolder
import org.reactivestreams.Processor

class TariffBannerButtonsDelegate(private val processor: Processor<UIEvent, UIEvent>) : YListDelegate<TariffBannerButtonsItem, TariffBannerButtonsViewHolder>() {

    /**
     * Any TariffBannerButtonsItem matches whatever its position or neighbours, since only its type
     * is tested.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is TariffBannerButtonsItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffBannerButtonsViewHolder =
            TariffBannerButtonsViewHolder(
                    parent.inflate(R.layout.tariff_item_banner_buttons),
                    processor)
}
