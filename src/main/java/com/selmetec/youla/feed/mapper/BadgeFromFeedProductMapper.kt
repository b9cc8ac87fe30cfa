/*
 * Builds the display Badge for a feed product. A non-empty admin badge carried on the product
 * wins. Otherwise the badge is derived from the analytics block/sold/archive modes through the
 * supplied builder, and with no analytics an empty Badge() is returned. Nothing is kept between
 * calls.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.models.badge.BadgeCompatBuilder
import com.selmetec.youla.models.badge.toBadge
import com.selmetec.youla.messenger.models.entity.BadgeEntity

class BadgeFromFeedProductMapper {

    fun map(
        pe: FeedProduct,
        pa: ProductAnalytics?,
        productStatus: Int,
        badgeCompatBuilder: BadgeCompatBuilder
    ): Badge {
        val adminBadge = pe.badge?.badge
        // Missing admin fields become empty strings, so a product with no pe.badge still yields a
        // BadgeEntity, and its isEmpty() decides the branch below.
        val dbBadge = BadgeEntity(
            title = adminBadge?.title.orEmpty(),
            colorText = adminBadge?.colorText.orEmpty(),
            colorBackground = adminBadge?.colorBackground.orEmpty()
        )
        return when {
            !dbBadge.isEmpty() -> dbBadge.toBadge()
            else -> pa?.let {
                // Zero and false are fixed arguments for every feed product, and the category goes
                // in as its string form.
                badgeCompatBuilder.build(
                    productStatus,
                    pa.blockMode,
                    pa.soldMode,
                    pa.archiveMode,
                    0,
                    pe.distanceText,
                    pe.paymentAvailable,
                    pe.deliveryAvailable,
                    pe.category.toString(),
                    false
                )
            } ?: Badge()
        }
    }
}
