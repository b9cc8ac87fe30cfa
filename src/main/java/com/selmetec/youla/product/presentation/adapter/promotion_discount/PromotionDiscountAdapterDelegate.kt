/*
 * Connects promotion-discount rows to their view holder. isForViewType claims only
 * ProductAdapterItem.PromotionDiscount items. onCreateViewHolder inflates the
 * product_item_promotion_discount layout and gives each new PromotionDiscountViewHolder the shared
 * UI event consumer and image loader, so the holder can bind the row and report its clicks.
 */
package com.selmetec.youla.product.presentation.adapter.promotion_discount

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

internal class PromotionDiscountAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ProductAdapterItem.PromotionDiscount, PromotionDiscountViewHolder>() {

    /**
     * Matching is by type alone; the list and the position are not consulted.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ) = item is ProductAdapterItem.PromotionDiscount

    override fun onCreateViewHolder(parent: ViewGroup) = PromotionDiscountViewHolder(
        itemView = parent.inflate(R.layout.product_item_promotion_discount),
        uiEventConsumer = uiEventConsumer,
        imageLoader = imageLoader
    )
}
