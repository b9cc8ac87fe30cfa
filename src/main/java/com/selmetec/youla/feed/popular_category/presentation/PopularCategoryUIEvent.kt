/*
 * Lists the user events the popular-category UI can raise, with one class for each click or show
 * action.
 */
package com.selmetec.youla.feed.popular_category.presentation

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.feed.popular_category.FeedPopularCategoryCarouselModel
import com.selmetec.youla.presentation.events.UIEvent

interface PopularCategoryUIEvent: UIEvent {
    /**
     * Has no payload because the entry it comes from has no data.
     */
    class AllClick : PopularCategoryUIEvent
    class CategoryClick(val id: Int) : PopularCategoryUIEvent
    class CategoryShow(val id: Int) : PopularCategoryUIEvent
    class AdChoiceClick(val id: Int) : PopularCategoryUIEvent
    /**
     * Carries the chosen advert option together with the whole carousel item model rather than an
     * id.
     */
    class AdOptionClick(val option: RbAdvertisement.Option, val item: FeedPopularCategoryCarouselModel.ItemModel) : PopularCategoryUIEvent
}
