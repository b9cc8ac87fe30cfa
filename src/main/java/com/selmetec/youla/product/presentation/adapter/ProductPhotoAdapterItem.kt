/*
 * Describes one product photo entry: its url, whether it is shown full screen, and a list of
 * images.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.presentation.model.AdapterItem

data class ProductPhotoAdapterItem(
        val url: String,
        val isFullScreen: Boolean,
        val images: List<FeatureImage>
): AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is ProductPhotoAdapterItem

    /**
     * images is left out of this check, so a change only in images does not count as changed
     * content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
            item is ProductPhotoAdapterItem &&
                    item.isFullScreen == isFullScreen &&
                    item.url == url
}
