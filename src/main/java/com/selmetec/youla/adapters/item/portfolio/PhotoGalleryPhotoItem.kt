/*
 * Describes one photo slot in a gallery with its upload progress. copyWithNewProgress swaps only
 * that progress and keeps the other fields.
 */
package com.selmetec.youla.adapters.item.portfolio

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.ProgressInfo

data class PhotoGalleryPhotoItem(
    val portfolioId: String,
    val image: FeatureImage?,
    val isEditable: Boolean,
    override val progressInfo: ProgressInfo?,

    val position: Int
) : AdapterItem, ProgressInfoModel {

    /**
     * Identity goes by id, so a slot keeps it across progress updates.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is PhotoGalleryPhotoItem && item.id == this.id

    override val id: String
        get() = image?.id ?: position.toString()
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun copyWithNewProgress(progressInfo: ProgressInfo): AdapterItem {
        // All other fields are kept, so the copy has the same id and matches this slot.
        return copy(progressInfo = progressInfo)
    }
}
