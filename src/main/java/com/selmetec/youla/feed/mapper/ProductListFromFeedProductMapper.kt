/*
 * Turns one GraphQL FeedProduct and its ProductAnalytics into a ProductListItem for the list feed
 * layout. It follows the same steps as the block mapper, but the item it produces also carries the
 * distance text and has no price content description. Favourite state comes from
 * FavoriteFromFeedProductMapper. The badge comes from the server, or, when that one is empty, from
 * a BadgeCompatBuilder made once per mapper. Being a three-argument function type, it fits
 * wherever an (offset, product, analytics) mapper is expected.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.adapters.item.product.ProductListItem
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

class ProductListFromFeedProductMapper(
    private val typeFormatter: Formatter,
    private val favMapper: FavoriteFromFeedProductMapper,
    private val vhSettings: VhSettings,
    rp: ResourceProvider
) : (Int, FeedProduct, ProductAnalytics) -> ProductListItem {

    /**
     * The builder is shared by all calls, so the resource provider and view-holder settings are
     * bound only once.
     */
    private val badgeCompatBuilder = BadgeCompatBuilder(rp, vhSettings, typeFormatter)

    /**
     * The function type puts the offset first, and apply takes it last, so the arguments are
     * swapped here.
     */
    override fun invoke(productOffset: Int, product: FeedProduct, productAnalytics: ProductAnalytics): ProductListItem
            = apply(product, productAnalytics, productOffset)

    fun apply(pe: FeedProduct, pa: ProductAnalytics, offset: Int) : ProductListItem {
        return with(pe) {
            val name = pe.name
            // When there are no images the URL is empty, so images[0] is never read on an empty
            // list.
            val imageUrl = if(pe.images.isNotEmpty()) pe.images[0].image.url else ""
            val productUser = pe.owner.productUser
            val dateText = typeFormatter.simpleShortRelativeTime(pe.datePublished)
            val isThreeManTeleportAvailable = pe.paymentAvailable
            val favoriteInfo = favMapper.apply(pe, pa)

            val productStatus = pa.getProductStatus()
            val realPrice = pe.price.realPriceText
            // The crossed-out original price exists only when hasDiscount is true; otherwise it is
            // null.
            val origPrice = if(pe.price.hasDiscount()) pe.price.origPriceText else null
            // A null discount is formatted as 0.
            val discountPercent = typeFormatter.formatBadgeDiscount(pe.price.discount ?: 0)
            val distanceText = pe.distanceText

            val feedBadge = pe.badge?.badge
            // The server badge is kept unless isEmpty is true. Otherwise the compat builder
            // derives one from the status, the block, sold and archive modes, the distance, and
            // the payment and delivery flags, with 0 and false fixed.
            val badge = Badge(feedBadge?.title,
                    feedBadge?.colorText,
                    feedBadge?.colorBackground).takeIf { !it.isEmpty() }
                    ?: badgeCompatBuilder.build(productStatus, pa.blockMode, pa.soldMode,
                            pa.archiveMode, 0, pe.distanceText, pe.paymentAvailable, pe.deliveryAvailable,
                            false)

            // The meta marks every feed product as buyable and stores category and subcategory as
            // strings.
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

            ProductListItem(
                    title = name,
                    pos = offset,
                    price = realPrice,
                    oldPrice = origPrice,
                    percent = discountPercent,
                    imageUrl = imageUrl,
                    badge = badge,
                    datePublication = dateText,
                    distance =  distanceText,
                    isThreeManTeleportAvailable = isThreeManTeleportAvailable,
                    showVerified = pe.isVerified,
                    isPromo = pa.promotionType == 1,
                    favInfo = favoriteInfo,
                    product = productMeta
            )
        }
    }
}
