/*
 * Routes ProductListSelectedItem entries of a delegated list adapter to
 * ProductListSelectedItemViewHolder. After isForViewType matches an item by type,
 * onCreateViewHolder inflates item_discount_product_list against the parent and wraps that view in
 * a new holder. The same processor and image loader are given to every holder.
 */
package com.selmetec.youla.presentation.adapters.product.delegate

import android.view.ViewGroup

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.product.model.ProductListSelectedItem
import com.selmetec.youla.presentation.adapters.product.viewholder.ProductListSelectedItemViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class ProductListSelectedDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ProductListSelectedItem, ProductListSelectedItemViewHolder>() {

	/**
	 * The match depends only on whether the item is a ProductListSelectedItem.
	 */
	override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
		return item is ProductListSelectedItem
	}

	override fun onCreateViewHolder(parent: ViewGroup): ProductListSelectedItemViewHolder {
		// The layout is chosen here, so pointing this delegate at another layout means editing
		// only this line.
		return ProductListSelectedItemViewHolder(parent.inflate(R.layout.item_discount_product_list, false), processor, imageLoader)
	}

}
