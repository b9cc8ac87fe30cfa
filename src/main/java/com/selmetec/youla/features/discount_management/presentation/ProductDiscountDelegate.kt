/*
 * Adapter delegate that claims ProductDiscountItem entries in a mixed AdapterItem list, inflates
 * the discount item layout for them and hands binding to ProductDiscountVH. Every holder it
 * creates gets the same clicks processor and image loader, so clicks from all rows reach one
 * stream.
 */
package com.selmetec.youla.features.discount_management.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

class ProductDiscountDelegate(
    private val inflater: LayoutInflater,
    private val clicks: PublishProcessor<UIEvent>,
    private val imageLoader: ImageLoader
) : AbsListItemAdapterDelegate<YAdapterItem.ProductDiscountItem, AdapterItem, ProductDiscountVH>() {
    /**
     * Only the item's type decides; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.ProductDiscountItem
    }

    override fun onBindViewHolder(
        item: YAdapterItem.ProductDiscountItem,
        viewHolder: ProductDiscountVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDiscountVH {
        return ProductDiscountVH(
            clicks,
            inflater.inflate(R.layout.fragment_discount_management_item, parent, false),
            imageLoader
        )
    }
}
