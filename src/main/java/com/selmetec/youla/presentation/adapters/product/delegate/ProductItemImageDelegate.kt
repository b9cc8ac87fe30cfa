/*
 * Routes ProductItemImage entries of a delegated list adapter to ProductItemImageViewHolder. Once
 * isForViewType has matched an item, onCreateViewHolder inflates the
 * item_promoted_super_product_image layout against the parent and hands the ready view to a new
 * holder. The same processor and image loader go to every holder this delegate creates.
 */
package com.selmetec.youla.presentation.adapters.product.delegate

import android.view.ViewGroup

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.product.model.ProductItemImage
import com.selmetec.youla.presentation.adapters.product.viewholder.ProductItemImageViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

internal class ProductItemImageDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader
) : YListDelegate<ProductItemImage, ProductItemImageViewHolder>() {

    /**
     * Only the item's runtime type decides the match.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is ProductItemImage

    /**
     * The view is inflated here, not in the holder, so the holder gets a finished view rather than
     * an inflater and a parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductItemImageViewHolder =
            ProductItemImageViewHolder(
                    parent.inflate(R.layout.item_promoted_super_product_image, false),
                    processor,
                    imageLoader
            )
}
