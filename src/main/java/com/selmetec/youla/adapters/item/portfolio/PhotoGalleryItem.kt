/*
 * Holds one photo gallery row: its id, title colour and text, photos and an optional field error.
 */
package com.selmetec.youla.adapters.item.portfolio

import androidx.annotation.ColorInt
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.FieldError

data class PhotoGalleryItem(
    val galleryId: String,
    @ColorInt val titleTextColor: Int,
    val images: List<PhotoGalleryPhotoItem>,
    val errorMessage: FieldError? = null,
    val titleText: String? = null
) : AdapterItem {

    /**
     * Computed once from errorMessage at construction; copy() runs the constructor again, so it
     * stays in sync.
     */
    val hasError: Boolean = errorMessage != null

    /**
     * Matches on type alone and ignores galleryId; contentsTheSame then compares every constructor
     * field through data-class equality.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is PhotoGalleryItem

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
