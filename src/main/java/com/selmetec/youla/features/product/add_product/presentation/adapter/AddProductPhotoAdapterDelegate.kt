/*
 * Supplies the view holders for AddProductPhotoAdapter. It accepts every item and inflates
 * list_item_add_product_photo for each holder. Each holder receives the same listener, image
 * loader and item side taken from the adapter's config.
 */
package com.selmetec.youla.features.product.add_product.presentation.adapter

import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.product.add_product.presentation.AddProductImageItem
import com.selmetec.youla.presentation.adapters.AbsListDelegate
import com.selmetec.youla.presentation.adapters.Payload

class AddProductPhotoAdapterDelegate(
    private val photoListener: AddProductPhotoAdapter.OnPhotoListener,
    private val imageLoader: ImageLoader,
    private val itemSide: Int
) : AbsListDelegate<AddProductImageItem, AddProductImageItem, AddProductPhotoViewHolder, Payload>() {

    /**
     * Every item matches regardless of position, so all rows of the adapter use this one layout.
     */
    override fun isForViewType(item: AddProductImageItem, items: MutableList<AddProductImageItem>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): AddProductPhotoViewHolder = AddProductPhotoViewHolder(
        itemView = parent.inflate(R.layout.list_item_add_product_photo),
        itemSide = itemSide,
        photoListener = photoListener,
        imageLoader = imageLoader
    )
}
