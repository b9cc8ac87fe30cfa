/*
 * Recycler adapter for similar-product items in chat, rendered by one delegate. setData swaps in a
 * new list and applies a diff computed by the caller.
 */
package com.selmetec.youla.adapters

import android.view.LayoutInflater

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.adapters.delegates.ChatSimilarProductsDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem

import javax.inject.Inject

class ChatSimilarProductsAdapter @Inject constructor(
    layoutInflater: LayoutInflater,
    imageLoader: ImageLoaderProvider
) : BaseAdapter() {

    init {
        // A mutable ArrayList is required because setData casts items to MutableList.
        items = ArrayList()
        delegatesManager.addDelegate(ChatSimilarProductsDelegate(layoutInflater, imageLoader, processor))
    }

    /**
     * The list is replaced in place before the diff is dispatched, so the diff must describe the
     * change from the previous list to data.items, or the notifications won't match the contents.
     */
    fun setData(data: ChatSimilarProductsAdapterData) {
        (items as MutableList).clear()
        (items as MutableList).addAll(data.items)
        data.diffResult.dispatchUpdatesTo(this)
    }

    data class ChatSimilarProductsAdapterData(
        val items: List<AdapterItem>,
        val diffResult: DiffUtil.DiffResult
    )
}
