/*
 * Tells a delegate-based list adapter which items are chat similar-product cards and builds their
 * view holders. Every holder gets the same inflater, image loader and event processor, so clicks
 * from all cards reach one stream.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.ChatSimilarProductViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem

import org.reactivestreams.Processor

class ChatSimilarProductsDelegate(
	private val inflater: LayoutInflater,
	private val imageLoader: ImageLoaderProvider,
	private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<YAdapterItem.ChatSimilarProductItem, ChatSimilarProductViewHolder>() {

	/**
	 * Matches on the item's type alone; the list and position are ignored.
	 */
	override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
		item is YAdapterItem.ChatSimilarProductItem

	override fun onCreateViewHolder(parent: ViewGroup): ChatSimilarProductViewHolder =
		ChatSimilarProductViewHolder(inflater, parent,  processor, imageLoader)

}
