/*
 * Picks the badge shown on a feed product. A badge that comes with the product wins when it has
 * any content. Without one, the result is an empty Badge if analytics are missing. Otherwise the
 * badge is built by the supplied BadgeCompatBuilder from the status, the analytics modes and the
 * product's distance, payment, delivery and category fields.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.messenger.models.entity.BadgeEntity
import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder
import com.selmetec.youla.domain.model.badge.toBadge
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import javax.inject.Inject

class BadgeFromFeedProductMapperImpl @Inject constructor(

) : BadgeFromFeedProductMapper {

    override fun map(
        pe: FeedProduct,
        pa: ProductAnalytics?,
        productStatus: Int,
        badgeCompatBuilder: BadgeCompatBuilder,
    ): Badge {
        val badge = pe.badge?.badge
        // Missing badge parts become empty strings, so isEmpty alone decides whether the server
        // badge is used.
        val badgeEntity = BadgeEntity(
            title = badge?.title.orEmpty(),
            colorText = badge?.colorText.orEmpty(),
            colorBackground = badge?.colorBackground.orEmpty()
        )

        return if (!badgeEntity.isEmpty()) {
            badgeEntity.toBadge()
        } else if (pa == null) {
            Badge()
        } else {
            // The argument order must match the builder's parameters. The category is passed as
            // its toString form.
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
        }
    }
}
