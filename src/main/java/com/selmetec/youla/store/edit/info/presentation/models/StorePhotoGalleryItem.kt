/*
 * Describes a titled photo gallery row for an adapter, with its images, title colour resource and
 * optional field error.
 */
package com.selmetec.youla.store.edit.info.presentation.models

import androidx.annotation.ColorRes
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldItem
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.presentation.model.AdapterItem

data class StorePhotoGalleryItem(
    val galleryId: String,
    @ColorRes
    val titleTextColor: Int,
    val images: List<ImageFieldItem>,
    val errorMessage: FieldError? = null,
    val title: String,
) : AdapterItem {

    val hasError = errorMessage != null

    /**
     * Checks only the type, so two gallery items count as the same row even with different
     * galleryId values.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is StorePhotoGalleryItem

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
