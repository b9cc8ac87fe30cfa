/*
 * Matches ExternalPromocodesAdapterItems.Active rows in an AdapterItem list and builds
 * ActivePromocodeVh holders from the item_promocode_active layout. Every holder it creates shares
 * this delegate's processor and ImageLoaderProvider, and binding passes the typed item straight to
 * the holder.
 */
package com.selmetec.youla.adapters.delegates.external_promocodes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.external_promocodes.ActivePromocodeVh
import com.selmetec.youla.external_promocodes.ExternalPromocodesAdapterItems
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

class ActivePromocodeDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val il: ImageLoaderProvider
) :
    YListDelegate<ExternalPromocodesAdapterItems.Active, ActivePromocodeVh>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        ActivePromocodeVh(
            inflater.inflate(R.layout.item_promocode_active, parent, false),
            processor,
            il
        )

    /**
     * Only the Active subtype returns true; other ExternalPromocodesAdapterItems subtypes return
     * false.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is ExternalPromocodesAdapterItems.Active

    /**
     * The payloads argument is not read, so each call rebinds the whole item.
     */
    override fun onBindViewHolder(item: ExternalPromocodesAdapterItems.Active, viewHolder: ActivePromocodeVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
