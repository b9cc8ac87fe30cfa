/*
 * Matches ExternalPromocodesAdapterItems.Inactive rows and creates InactivePromocodeVh holders
 * from item_promocode_inactive, giving each holder the shared processor and ImageLoaderProvider.
 * It follows the same steps as the active-promocode delegate and differs only in the item subtype,
 * the layout and the holder class.
 */
package com.selmetec.youla.adapters.delegates.external_promocodes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.external_promocodes.InactivePromocodeVh
import com.selmetec.youla.external_promocodes.ExternalPromocodesAdapterItems
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

class InactivePromocodeDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val il: ImageLoaderProvider) :
    YListDelegate<ExternalPromocodesAdapterItems.Inactive, InactivePromocodeVh>() {

    /**
     * The view is inflated without attaching to the parent: the list adds the view itself, while
     * the parent still supplies layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        InactivePromocodeVh(
            inflater.inflate(R.layout.item_promocode_inactive, parent, false),
            processor,
            il
        )

    /**
     * Only Inactive rows return true, so Active and Header rows are never claimed here.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is ExternalPromocodesAdapterItems.Inactive

    /**
     * Payloads are not read, so every call rebinds the whole inactive item.
     */
    override fun onBindViewHolder(item: ExternalPromocodesAdapterItems.Inactive, viewHolder: InactivePromocodeVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
