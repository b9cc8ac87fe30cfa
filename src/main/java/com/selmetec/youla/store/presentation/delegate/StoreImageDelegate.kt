/*
 * Lets StoreImageItem rows into an adapter's delegate list and builds their view holders from the
 * store_info_image layout. The shared event processor and image loader are passed into each
 * holder.
 */
package com.selmetec.youla.store.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.models.StoreImageItem
import com.selmetec.youla.store.presentation.view_holder.StoreImageViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class StoreImageDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider
) : YListDelegate<StoreImageItem, StoreImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): StoreImageViewHolder {
        return StoreImageViewHolder(parent.inflate(R.layout.store_info_image, false), processor, imageLoader)
    }

    /**
     * Only StoreImageItem is claimed, so other item types must be handled by another delegate in
     * the same adapter.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is StoreImageItem
    }
}
