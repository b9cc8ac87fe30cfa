/*
 * Holds one product photo with its upload progress for a list adapter: items match by image id,
 * and contents match by data-class equality.
 */
package com.selmetec.youla.features.product.add_product.presentation

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.presentation.model.AdapterItem

data class AddProductImageItem(
        val image: FeatureImage,
        val progressInfo: ProgressInfo = ProgressInfo()
) : AdapterItem {

    /**
     * Because equality covers progressInfo too, the same image with changed progress counts as
     * changed content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is AddProductImageItem && item.image.id == this.image.id

}
