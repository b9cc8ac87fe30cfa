/*
 * Routes ProductTileItem entries of a delegated list adapter to ProductTileViewHolder. Once
 * isForViewType matches an item by type, onCreateViewHolder builds a holder from the parent, the
 * shared processor and the image loader. It also adds a new FavoriteListener and a new
 * ProductListener, and both wrap that same processor.
 */
package com.selmetec.youla.presentation.adapters.product.delegate

import android.view.ViewGroup

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.adapters.product.viewholder.ProductTileViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

/**
 * Declared open so it can be subclassed.
 */
open class ProductTileDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
	private val imageLoader: ImageLoader
) : YListDelegate<ProductTileItem, ProductTileViewHolder>() {


	override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
		return item is ProductTileItem
	}

	/**
	 * Each holder gets its own listener objects, but all of them send to the one processor.
	 */
	override fun onCreateViewHolder(parent: ViewGroup): ProductTileViewHolder =
        ProductTileViewHolder(
            parent,
            processor,
			imageLoader,
            FavoriteListener(processor),
            ProductListener(processor)
        )

}
