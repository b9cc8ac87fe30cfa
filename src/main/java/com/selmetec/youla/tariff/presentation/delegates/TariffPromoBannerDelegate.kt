/*
 * Gives the list adapter a view holder for promo banner rows. It claims only TariffPromoBannerItem
 * entries, and builds each holder from the tariff_item_banner layout.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffPromoBannerItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffPromoBannerViewHolder
import com.selmetec.youla.base.utils.ktx.inflate

import org.reactivestreams.Processor

class TariffPromoBannerDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffPromoBannerItem, TariffPromoBannerViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // A plain type check, so every TariffPromoBannerItem goes to this delegate whatever its
        // position or neighbours in the list.
        return item is TariffPromoBannerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): TariffPromoBannerViewHolder {
        // Every holder gets the same processor the delegate was built with, so all banner rows
        // send their UIEvents into one shared stream.
        return TariffPromoBannerViewHolder(parent.inflate(R.layout.tariff_item_banner), processor)
    }
}
