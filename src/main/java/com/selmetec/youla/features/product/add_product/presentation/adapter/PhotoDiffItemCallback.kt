/*
 * Supplies the diff payload for photo items. When DiffUtil finds an item whose contents changed,
 * this returns a Progress holding the old and new progressInfo, which the photo holder's payload
 * handler applies. Both items must be AddProductImageItem, or the casts throw.
 */
package com.selmetec.youla.features.product.add_product.presentation.adapter

import com.selmetec.youla.features.product.add_product.presentation.AddProductImageItem
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.gallery.Progress
import com.selmetec.youla.presentation.model.AdapterItem

class PhotoDiffItemCallback : AdapterItemDiffItemCallback() {
    override fun getChangePayload(
        oldItem: AdapterItem,
        newItem: AdapterItem
    ): Any {
        val oldImageItem = oldItem as AddProductImageItem
        val newImageItem = newItem as AddProductImageItem
        return Progress(oldImageItem.progressInfo, newImageItem.progressInfo)
    }
}
