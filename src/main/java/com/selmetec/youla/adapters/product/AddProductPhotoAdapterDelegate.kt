/*
 * Creates view holders for add-photo items. It inflates the photo layout and hands the item side,
 * photo listener and image loader to each holder.
 */
package com.selmetec.youla.adapters.product

import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.delegates.AbsListDelegate
import com.selmetec.youla.models.Payload
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate

class AddProductPhotoAdapterDelegate(
        private val photoListener: AddProductPhotoAdapter.OnPhotoListener,
        private val imageLoader: ImageLoaderProvider,
        private val itemSide: Int
) : AbsListDelegate<AddProductImageItem, AddProductImageItem, AddProductPhotoViewHolder, Payload>() {
    /**
     * Accepts every item, so this delegate renders all positions in the adapter.
     */
    override fun isForViewType(item: AddProductImageItem, items: MutableList<AddProductImageItem>, position: Int) = true
    override fun onCreateViewHolder(parent: ViewGroup) = AddProductPhotoViewHolder(
            parent.inflate(R.layout.list_item_add_product_photo),
            itemSide,
            photoListener,
            imageLoader,
    )
}
