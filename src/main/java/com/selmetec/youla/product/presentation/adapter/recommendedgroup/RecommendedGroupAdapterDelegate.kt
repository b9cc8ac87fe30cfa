/*
 * Creates rows for recommended groups. isForViewType accepts only
 * ProductAdapterItem.RecommendedGroupItem. onCreateViewHolder inflates
 * product_item_recommended_group and passes the shared UI event consumer and image loader into a
 * RecommendedGroupViewHolder, which binds the group's text, circular image and subscription state
 * and reports clicks.
 */
package com.selmetec.youla.product.presentation.adapter.recommendedgroup

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

internal class RecommendedGroupAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ProductAdapterItem.RecommendedGroupItem, RecommendedGroupViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ) = item is ProductAdapterItem.RecommendedGroupItem

    /**
     * The arguments are positional: the view, then the consumer, then the loader, in the holder's
     * constructor order.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecommendedGroupViewHolder =
        RecommendedGroupViewHolder(
            parent.inflate(R.layout.product_item_recommended_group),
            uiEventConsumer, imageLoader
        )
}
