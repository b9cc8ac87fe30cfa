/*
 * Routes ProductBlockItem entries of a delegated list adapter to ProductBlockViewHolder. The
 * adapter first asks isForViewType whether this delegate owns an item, then calls
 * onCreateViewHolder on the delegate that matched. The inflater, event processor and image loader
 * given to the constructor are passed unchanged to every holder, so all holders share those
 * objects.
 */
package com.selmetec.youla.presentation.adapters.product.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.product.model.ProductBlockItem
import com.selmetec.youla.presentation.adapters.product.viewholder.ProductBlockViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem

import org.reactivestreams.Processor

class ProductBlockDelegate(
    private val inflater: LayoutInflater,
    private val feedEventProcessor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<ProductBlockItem, ProductBlockViewHolder>() {


	/**
	 * Matching uses only the item's runtime type, so any subclass of ProductBlockItem is claimed
	 * here as well.
	 */
	override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
		return item is ProductBlockItem
	}

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductBlockViewHolder(inflater, parent, feedEventProcessor, imageLoader)

}
