/*
 * Builds a FeedPopularCategoryCarouselModel from a GraphQL OnCategoryPopularItem. The block id is
 * offsetItem as a string. Each category becomes an ItemModel. If the category has an advert, its
 * ad choices are parsed with Gson and RbAdvertisementMapper, and its action becomes a JSONObject.
 * Items are then sorted by order and keyed by id.
 */
package com.selmetec.youla.feed.popular_category

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.adverts.api.data.RbAdvertisementDto
import com.selmetec.youla.adverts.api.data.RbAdvertisementMapper
import com.selmetec.youla.type.CategoryPopularGridStyle
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class FeedPopularCategoryGqMapper @Inject constructor(
        private val gson: Gson,
        private val rbAdvertisementMapper: RbAdvertisementMapper
) {
    fun map(item: FeedQuery.OnCategoryPopularItem): FeedPopularCategoryCarouselModel =
            FeedPopularCategoryCarouselModel(
                    id = item.offsetItem.toString(),
                    style = when(item.gridStyle) {
                        CategoryPopularGridStyle.carousel -> FeedPopularCategoryCarouselModel.Style.Carousel
                        CategoryPopularGridStyle.tile -> FeedPopularCategoryCarouselModel.Style.Grid
                        // Any style value this client does not recognise falls back to Carousel,
                        // the same as carousel.
                        CategoryPopularGridStyle.UNKNOWN__ -> FeedPopularCategoryCarouselModel.Style.Carousel
                    },
                    items = item.categories?.map { category ->
                        FeedPopularCategoryCarouselModel.ItemModel(
                                id = category.feedCategory.id,
                                order = category.feedCategory.order,
                                slug = category.feedCategory.slug,
                                title = category.feedCategory.title,
                                imageUrl = category.feedCategory.imageURL,
                                advert = category.feedCategory.advert?.let {
                                    FeedPopularCategoryCarouselModel.Advert(
                                            adChoise = try {
                                                // A malformed ad-choices string is logged, and
                                                // adChoise stays null, so this does not stop the
                                                // block from being built.
                                                gson.fromJson(
                                                        it.adChoices,
                                                        RbAdvertisementDto.AdChoices::class.java
                                                )
                                                        .let {rbAdvertisementMapper.mapToRbAdvertisementAdChoices(it)}
                                            } catch (e: JsonSyntaxException) {
                                                Timber.e(e)
                                                null
                                            },
                                            actionJson = JSONObject(it.action)
                                    )
                                }
                        )
                    }?.sortedBy {
                        // Sorting happens before associateBy, whose LinkedHashMap keeps insertion
                        // order. For example, orders 3, 1, 2 come out as 1, 2, 3 when the map is
                        // iterated. With a repeated id, the later category's value replaces the
                        // earlier one. A null categories list gives an empty map.
                        it.order
                    }?.associateBy { it.id } ?: emptyMap()
            )

}
