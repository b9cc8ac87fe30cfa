/*
 * Converts one FeedProduct into a ProductListSelectedItem row. It picks the first image, the
 * current price and, only on discount, the old price, then adds a discount text and a badge.
 * Selection and opacity come from the caller's arguments.
 */
package com.selmetec.youla.store.edit.product_select.domain.mapper

import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.presentation.adapters.product.model.ProductListSelectedItem
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.hasDiscount

import javax.inject.Inject

class ProductListSelectedFromFeedProductMapper @Inject constructor(
    private val typeFormatter: Formatter,
    private val badgeMapper: BadgeFromFeedProductMapper,
    private val resourceProvider: ResourceProvider,
    private val vhSettings: VhSettings
) {
    fun map(
        pe: FeedProduct,
        selectedIds: Set<String>,
        isVisibleCheckbox: Boolean,
        isVisible: Boolean
    ): ProductListSelectedItem {
        // A new builder is made on every call and used only by badgeMapper.
        val badgeCompatBuilder = BadgeCompatBuilder(resourceProvider, vhSettings, typeFormatter)
        // An empty image list gives an empty URL instead of failing on first().
        val imageUrl = if (pe.images.isNotEmpty()) pe.images.first().image.url else ""
        val priceString = pe.price.realPriceText
        // Products without a discount get empty old-price text.
        val oldPriceString = if (pe.price.hasDiscount()) pe.price.origPriceText else ""
        // A null discount is formatted as 0. This runs even when oldPriceString is empty.
        val discountPercentage = typeFormatter.formatBadgeDiscount(pe.price.discount ?: 0)
        val badge = badgeMapper.map(pe, null, 5, badgeCompatBuilder)

        return ProductListSelectedItem(
            pe.id,
            pe.name,
            imageUrl,
            priceString,
            oldPriceString,
            discountPercentage,
            badge,
            selectedIds.contains(pe.id),
            isVisibleCheckbox,
            if (isVisible) 1f else 0.4f
        )
    }
}
