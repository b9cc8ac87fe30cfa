/*
 * Holds one popular-categories feed block: its id, its display style and its categories keyed by
 * category id. An item may carry an advert with an action JSON and optional ad-choices data.
 */
package com.selmetec.youla.feed.popular_category

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import org.json.JSONObject

data class FeedPopularCategoryCarouselModel(
        val id: String,
        val items: Map<Int, ItemModel>,
        val style: Style
) {
    class ItemModel(
            val id: Int,
            val order: Int,
            val slug: String,
            val title: String,
            val imageUrl: String? = null,
            val advert: Advert? = null
    )

    class Advert(
            val actionJson: JSONObject,
            val adChoise: RbAdvertisement.AdChoices?
    )

    enum class Style {
        Carousel, Grid
    }
}
