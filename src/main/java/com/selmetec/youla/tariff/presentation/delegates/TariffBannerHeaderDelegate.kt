/*
 * Handles TariffBannerHeaderItem entries, creating TariffBannerHeaderViewHolder rows from the
 * tariff_item_migration_banner_header layout, whose name differs from the item's. Every holder
 * receives the processor given to this delegate.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerHeaderItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffBannerHeaderViewHolder
import org.reactivestreams.Processor

class TariffBannerHeaderDelegate(private val processor: Processor<UIEvent, UIEvent>)
    : YListDelegate<TariffBannerHeaderItem, TariffBannerHeaderViewHolder>() {

    /**
     * A TariffBannerHeaderItem matches at any position, because the items list is not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is TariffBannerHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffBannerHeaderViewHolder =
            TariffBannerHeaderViewHolder(
                    parent.inflate(R.layout.tariff_item_migration_banner_header),
                    processor)
}
