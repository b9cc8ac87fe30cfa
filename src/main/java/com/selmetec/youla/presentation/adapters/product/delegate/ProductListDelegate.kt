/*
 * Routes ProductListItem entries of a delegated list adapter to ProductListViewHolder. The adapter
 * calls isForViewType to find the owning delegate, then onCreateViewHolder, which passes the
 * shared inflater, parent, processor and image loader into a new holder. That holder handles its
 * own inflation, and every holder gets the same processor and loader.
 */
package com.selmetec.youla.presentation.adapters.product.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.product.model.ProductListItem
import com.selmetec.youla.presentation.adapters.product.viewholder.ProductListViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class ProductListDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ProductListItem, ProductListViewHolder>() {


	/**
	 * Only the runtime type is checked, so subclasses of ProductListItem match too.
	 */
	override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
		return item is ProductListItem
	}

	override fun onCreateViewHolder(parent: ViewGroup): ProductListViewHolder {
        return ProductListViewHolder(inflater, parent, processor, imageLoader)
    }

}
