/*
 * Wraps a feature image and its upload progress as one item for the diffing list.
 */
package com.selmetec.youla.adapters.product

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.ProgressInfo
import com.selmetec.youla.models.list.AdapterItemMeta

data class AddProductImageItem(
        val image: FeatureImage,
        val progressInfo: ProgressInfo = ProgressInfo()
) : AdapterItem {
    /**
     * Two items count as the same when their image ids match, so a progress change only alters the
     * contents.
     */
    override fun itemsTheSame(item: AdapterItem) = item is AddProductImageItem && item.image.id == image.id
    override fun contentsTheSame(item: AdapterItem) = this == item
}
