/*
 * Immutable card data for one store in the feed's store carousel; the adapter matches rows by
 * storeId and treats a row as unchanged only when the generated data-class equality holds.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_stores

import com.selmetec.youla.presentation.model.AdapterItem
import org.json.JSONObject

data class StoreCarouselItem(val storeId: String,
                             val imageUrl: String,
                             val title: String,
                             val description: String,
                             val ratingMark: String?,
                             val ratingCount: String,
                             val action: JSONObject) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem) = item is StoreCarouselItem &&
            item.storeId == storeId

    override fun contentsTheSame(item: AdapterItem) = item is StoreCarouselItem && item == this
}
