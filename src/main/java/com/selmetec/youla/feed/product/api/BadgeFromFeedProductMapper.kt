package com.selmetec.youla.feed.product.api

import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics

/**
 * Фабрика для создания [Badge] на основе [FeedProduct] и аналитики.
 */
interface BadgeFromFeedProductMapper {

    /**
     * Метод для создания объекта [Badge] по данным из [pe] и аналитики [pa].
     */
    fun map(pe: FeedProduct, pa: ProductAnalytics?, productStatus: Int, badgeCompatBuilder: BadgeCompatBuilder): Badge

}
