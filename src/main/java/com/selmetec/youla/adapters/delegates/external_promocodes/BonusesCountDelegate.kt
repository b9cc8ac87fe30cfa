/*
 * Picks out ExternalPromocodesAdapterItems.Header rows of an AdapterItem list and shows them in
 * BonusesCountVh holders inflated from item_promocodes_header. Each holder receives this
 * delegate's processor and, unlike the promocode row delegates, no image loader.
 */
package com.selmetec.youla.adapters.delegates.external_promocodes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.external_promocodes.BonusesCountVh
import com.selmetec.youla.external_promocodes.ExternalPromocodesAdapterItems
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class BonusesCountDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) :
    YListDelegate<ExternalPromocodesAdapterItems.Header, BonusesCountVh>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        BonusesCountVh(
            inflater.inflate(R.layout.item_promocodes_header, parent, false),
            processor
        )

    /**
     * Returns true only for Header; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is ExternalPromocodesAdapterItems.Header

    /**
     * Payloads are ignored, and the full header item is bound on every call.
     */
    override fun onBindViewHolder(item: ExternalPromocodesAdapterItems.Header, viewHolder: BonusesCountVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
