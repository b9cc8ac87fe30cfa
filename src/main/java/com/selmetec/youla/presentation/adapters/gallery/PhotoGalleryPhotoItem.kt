/*
 * Model for one photo cell in the gallery list. Its identity is the image's uniqueId, or the
 * position as text when there is no image. A progress update yields a copy with only progressInfo
 * replaced.
 */
package com.selmetec.youla.presentation.adapters.gallery

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.presentation.model.AdapterItem

data class PhotoGalleryPhotoItem(
        val portfolioId: String,
        val image: FeatureImage?,
        val isEditable: Boolean,
        override val progressInfo: ProgressInfo?,
        val position: Int
) : AdapterItem, ProgressInfoModel {
    override val id: String get() = image?.uniqueId ?: position.toString()

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Items match when both are photo cells with the same id, so a cell keeps its identity while
     * its contents, such as progress, change.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is PhotoGalleryPhotoItem && item.id == id

    override fun copyWithNewProgress(progressInfo: ProgressInfo): AdapterItem =
            copy(progressInfo = progressInfo)
}
