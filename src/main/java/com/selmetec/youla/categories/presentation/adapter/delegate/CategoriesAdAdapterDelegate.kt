package com.selmetec.youla.categories.presentation.adapter.delegate

import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.categories.presentation.adapter.view_holder.CategoriesAdViewHolder
import com.selmetec.youla.categories.presentation.model.CategoriesAdAdapterItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

/**
 * Each instance serves every ad row of the adapter it is registered with.
 */
class CategoriesAdAdapterDelegate(
    private val imageLoaderProvider: ImageLoaderProvider,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<CategoriesAdAdapterItem, CategoriesAdViewHolder>() {
    /**
     * Matches by item type alone; the surrounding items and the position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is CategoriesAdAdapterItem

    /**
     * Hands the shared processor on so the holder's taps reach the adapter's event stream, and the
     * image loader for the icon.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CategoriesAdViewHolder =
        CategoriesAdViewHolder(imageLoaderProvider, processor, parent)
}
