/*
 * Immutable data for one store card in a carousel, plus the identity and content checks a list
 * adapter uses to diff items.
 */
package com.selmetec.youla.feed.adapter.carousel_stores

import com.selmetec.youla.models.AdapterItem
import org.json.JSONObject

data class StoreCarouselItem(
    val storeId: String,
    val imageUrl: String,
    val title: String,
    val description: String,
    val ratingMark: String?,
    val ratingCount: String,
    val action: JSONObject,
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean = item is StoreCarouselItem &&
            item == this

    /**
     * The same storeId counts as the same card even if other fields changed; contentsTheSame then
     * spots those changes through data-class equality.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is StoreCarouselItem &&
            item.storeId == storeId
}
