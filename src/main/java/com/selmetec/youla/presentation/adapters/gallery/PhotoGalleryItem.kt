/*
 * Models one photo gallery for a list, with the rules the list's diffing uses.
 */
package com.selmetec.youla.presentation.adapters.gallery

import androidx.annotation.ColorInt

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.presentation.model.AdapterItem

data class PhotoGalleryItem(
    val galleryId: String,
    @ColorInt val titleTextColor: Int,
    val images: List<PhotoGalleryPhotoItem>,
    val errorMessage: FieldError? = null,
    val titleText: String? = null,
) : AdapterItem {

    /**
     * Set once when the item is built; it is not part of equals, but copy recomputes it.
     */
    val hasError = errorMessage != null

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // galleryId is ignored, so any PhotoGalleryItem matches any other.
        return item is PhotoGalleryItem
    }

    @Deprecated("override contentsTheSame to true, when you don't need check contents", ReplaceWith("delete"))
    override fun shouldCompareContents(): Boolean {
        return super.shouldCompareContents()
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Data class equality compares all five constructor values, including each image.
        return this == item
    }
}
