/*
 * Builds a PromotedProductItem from one feed product fragment and its optional analytics. The
 * inner ProductItem carries the card's text, prices, first image and flags, while the outer item
 * keeps the full image list and the promotion type. Badge, favourite and meta parts come from the
 * injected mappers. The product status is worked out once and handed to both the badge and meta
 * mappers, along with one BadgeCompatBuilder shared by every call. Branding is mapped only when
 * vhSettings allows it.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.design.view.branding.ProductBranding
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.feed.product.api.ProductFromFeedProductMapper
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.ProductItem
import com.selmetec.youla.presentation.adapters.product.model.ProductItemTransparencyModel
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductItem
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getProductStatus
import com.selmetec.youla.utils.ktx.hasDiscount

class PromotedProductFromFeedProductMapper(
        rp: ResourceProvider,
        private val typeFormatter: Formatter,
        private val vhSettings: VhSettings,
        private val badgeMapper: BadgeFromFeedProductMapper,
        private val favMapper: FavoriteFromFeedProductMapper,
        private val metaMapper : MetaFromFeedProductMapper
) : ProductFromFeedProductMapper<PromotedProductItem> {

    /**
     * Created once per mapper from the same settings and formatter, then handed to badgeMapper on
     * every map call.
     */
    private val badgeCompatBuilder = BadgeCompatBuilder(rp, vhSettings, typeFormatter)

    /**
     * A null branding gives null; otherwise the image URL is kept and the raw rating is passed
     * through formatUserRating.
     */
    private fun mapBranding(branding: FeedProduct.Branding?): ProductBranding? {
        return branding?.let {
            ProductBranding(
                    image = it.imageUrl,
                    rating = formatUserRating(it.rating)
            )
        }
    }

    /**
     * With no analytics the promotion type falls back to 0. localId is the offset widened to Long,
     * so offset 7 gives 7L.
     */
    override fun map(pe: FeedProduct, pa: ProductAnalytics?, offset: Int, isViewed: Boolean): PromotedProductItem {
        // Image order is kept. An empty image list gives an empty image URL
        // below.
        val imageUrls = pe.images.map { it.image.url }

        // status code 5 is used when there is no analytics
        val productStatus = pa?.getProductStatus() ?: 5

        return PromotedProductItem(
                promotionType = pa?.promotionType ?: 0,
                productItem = ProductItem(
                        name = pe.name,
                        localId = offset.toLong(),
                        price = pe.price.realPriceText,
                        oldPrice = if (pe.price.hasDiscount()) {
                            // The original price is shown only when hasDiscount holds. The
                            // discount badge text is still formatted on every call, from 0 when
                            // discount is null.
                            pe.price.origPriceText
                        } else null,
                        discountBadgePrice = typeFormatter.formatBadgeDiscount(pe.price.discount ?: 0),
                        imageUrl = imageUrls.firstOrNull() ?: "",
                        badge = badgeMapper.map(pe, pa, productStatus, badgeCompatBuilder),
                        showPayment = pe.paymentAvailable,
                        showVerified = pe.isVerified,
                        productBranding =  if (vhSettings.showBranding)
                            mapBranding(pe.branding)
                        else
                            null,
                        transparencyModel = ProductItemTransparencyModel(isViewed),
                        isViewed = isViewed,
                        favInfo = favMapper.map(pe, pa),
                        meta =  metaMapper.map(pe, pa, productStatus),
                        salaryText = pe.salaryText
                ),
                images = imageUrls
        )
    }

}
