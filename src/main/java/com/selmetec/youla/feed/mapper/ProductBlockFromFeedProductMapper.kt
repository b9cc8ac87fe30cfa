/*
 * Turns one GraphQL FeedProduct and its ProductAnalytics into a ProductBlockItem for the block
 * feed layout. Display strings come from the Formatter, and favourite state comes from
 * FavoriteFromFeedProductMapper. The badge is the server badge, or, when that one is empty, a
 * badge from a BadgeCompatBuilder that is created once per mapper. A ProductMeta.Product is built
 * from the same inputs and attached to the item. Because the class is a three-argument function
 * type, it can be passed wherever an (offset, product, analytics) mapper is expected.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.adapters.item.product.ProductBlockItem
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.models.entity.BadgeCompatBuilder
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.discountedPrice
import com.selmetec.youla.utils.ktx.getProductStatus
import com.selmetec.youla.utils.ktx.hasDiscount
import com.selmetec.youla.utils.ktx.realPrice

class ProductBlockFromFeedProductMapper(
    private val typeFormatter: Formatter,
    private val favMapper: FavoriteFromFeedProductMapper,
    rp: ResourceProvider,
    vhSettings: VhSettings
) : (Int, FeedProduct, ProductAnalytics) -> ProductBlockItem {

    /**
     * Built once in the constructor and reused for every product that has no server badge.
     */
    private val badgeCompatBuilder = BadgeCompatBuilder(rp, vhSettings, typeFormatter)

    /**
     * The function type takes the offset first, but apply takes it last, so the arguments are
     * reordered here.
     */
    override fun invoke(productOffset: Int, product: FeedProduct, productAnalytics: ProductAnalytics): ProductBlockItem
        = apply(product, productAnalytics, productOffset)

    fun apply(pe: FeedProduct, pa: ProductAnalytics, offset: Int) : ProductBlockItem {
        return with(pe) {
            val name = pe.name
            // An empty image list gives an empty URL instead of failing on index 0.
            val imageUrl = if(pe.images.isNotEmpty()) pe.images[0].image.url else ""
            val productUser = pe.owner.productUser
            val dateText = typeFormatter.simpleShortRelativeTime(pe.datePublished)
            val info = favMapper.apply(pe, pa)

            val productStatus = pa.getProductStatus()
            val realPrice = pe.price.realPriceText
            // The old price is shown only when hasDiscount is true; otherwise it is null, so no
            // strike-through price appears.
            val origPrice = if(pe.price.hasDiscount()) pe.price.origPriceText else null
            val priceContentDescription = typeFormatter.priceContentDescription(realPrice)
            // A missing discount counts as 0 before it is formatted.
            val discountPercent = typeFormatter.formatBadgeDiscount(pe.price.discount ?: 0)

            val feedBadge = pe.badge?.badge
            // A Badge made from the server title and colours is dropped by takeIf when isEmpty
            // reports true. The fallback then derives a badge from the status, the block, sold and
            // archive modes, the distance, and the payment and delivery flags, always with 0 and
            // false for the two fixed arguments.
            val badge = Badge(feedBadge?.title,
                    feedBadge?.colorText,
                    feedBadge?.colorBackground).takeIf { !it.isEmpty() }
                    ?: badgeCompatBuilder.build(productStatus, pa.blockMode, pa.soldMode,
                            pa.archiveMode, 0, pe.distanceText, pe.paymentAvailable, pe.deliveryAvailable,
                            false)

            // canBuy is always true for feed products. Category and subcategory are converted to
            // strings, and price and discountedPrice come from the price extension helpers.
            val productMeta = ProductMeta.Product(
                    id =  pe.id,
                    name =  name,
                    canBuy =  true,
                    categoryId =  pe.category.toString(),
                    subcategoryId =  pe.subcategory.toString(),
                    ownerId =  productUser.id,
                    ownerVerified =  productUser.isVerified,
                    engine =  pa.engine,
                    type =  pe.type,
                    linkedId =  pe.linkedId,
                    status =  productStatus,
                    promotionType =  pa.promotionType,
                    price =  pe.price.realPrice(),
                    imgUrl =  imageUrl,
                    isSold =  pa.isSold,
                    isBlocked =  pa.isBlocked,
                    isDeleted =  pa.isDeleted,
                    isArchived =  pa.isArchived,
                    isExpiring =  pa.isExpiring,
                    discountedPrice =  pe.price.discountedPrice(),
                    discount =  pe.price.discount ?: 0
            )

            ProductBlockItem(
                    title = name,
                    pos = offset.toLong(),
                    price = realPrice,
                    oldPrice = origPrice,
                    priceContentDesc = priceContentDescription,
                    percent = discountPercent,
                    datePublication = dateText,
                    imageUrl = imageUrl,
                    badge = badge,
                    isThreeManTeleportAvailable = pe.paymentAvailable,
                    showVerified = pe.isVerified,
                    isPromo = pa.promotionType == 1,
                    favInfo = info,
                    product = productMeta
            )
        }
    }
}
