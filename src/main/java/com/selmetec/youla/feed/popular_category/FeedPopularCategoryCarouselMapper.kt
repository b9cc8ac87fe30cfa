/*
 * Turns a FeedPopularCategoryCarouselModel into the PopularCategoriesCarouselItem shown in the
 * feed. Each category becomes a PopularCategoryItem in the map's iteration order, the style goes
 * through mapStyle, and the cached A/B config helps decide whether the all-categories entry goes
 * last.
 */
package com.selmetec.youla.feed.popular_category

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoriesCarouselItem
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoriesCarouselItem.Style
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryItem

class FeedPopularCategoryCarouselMapper(
        private val abConfigProvider: AbConfigProvider
) {
    /**
     * isAllCategoryLast is true when the A/B flag is on or when the style maps to Grid, so a Grid
     * block puts that entry last regardless of the flag.
     */
    fun map(item: FeedPopularCategoryCarouselModel): PopularCategoriesCarouselItem =
            PopularCategoriesCarouselItem(
                    id = item.id,
                    style = item.style.mapStyle(),
                    items = item.items
                            .values
                            .map {
                                // showAdChoice only reflects whether an advert is attached; its
                                // action and ad choices are not passed on.
                                PopularCategoryItem(
                                        id = it.id,
                                        slug = it.slug,
                                        title = it.title,
                                        imageUrl = it.imageUrl,
                                        showAdChoice = it.advert != null,
                                )
                            },
                    isAllCategoryLast = abConfigProvider
                            .provideAbTestConfigCached()
                            .tests
                            .categoryPopularOnMainPageAllEndEnabled || item.style.mapStyle() is Style.Grid
            )

    private fun FeedPopularCategoryCarouselModel.Style.mapStyle(): Style {
        return when (this) {
            FeedPopularCategoryCarouselModel.Style.Carousel -> Style.List
            // Grid blocks always use three columns.
            FeedPopularCategoryCarouselModel.Style.Grid -> Style.Grid(
                    spanCount = 3
            )
        }
    }
}
