/*
 * Renders YAdapterItem.ProductDiscountItem entries with ProductDiscountVH inflated from
 * item_discount_product_list. Each holder receives the same PublishProcessor of UIEvent, so events
 * from every discount row land on one stream held by whoever built this delegate. The image loader
 * is shared the same way.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.ProductDiscountVH
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

class ProductDiscountDelegate(
    private val inflater: LayoutInflater,
    private val clicks: PublishProcessor<UIEvent>,
    private val imageLoader: ImageLoaderProvider
)
    : AbsListItemAdapterDelegate<YAdapterItem.ProductDiscountItem, AdapterItem, ProductDiscountVH>() {

    /**
     * ProductDiscountVH takes the processor first and the view second, the reverse of most holders
     * in these delegates.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductDiscountVH(clicks, inflater.inflate(R.layout.item_discount_product_list, parent, false), imageLoader)

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.ProductDiscountItem
    }

    /**
     * Payloads are ignored, so every bind fully rebinds the row.
     */
    override fun onBindViewHolder(item: YAdapterItem.ProductDiscountItem, viewHolder: ProductDiscountVH, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

}
