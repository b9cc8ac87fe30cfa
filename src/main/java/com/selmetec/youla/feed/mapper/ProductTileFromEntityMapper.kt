/*
 * Builds a ProductTileItem from a ProductEntity. It formats the price, discount and distance texts
 * and attaches favorite info and meta from injected mappers. Prices go through the CostFormatter
 * priceFormatter with a flag that is set for special-equipment or vacancy categories. The entity's
 * own badge is used when it is present; otherwise BadgeCompatBuilder builds one from the status,
 * the modes, the distance and the availability flags. The tile's order is the entity's localOrder
 * when it is non-zero, and otherwise the supplied index.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.utils.ktx.isSpecialEquipment
import com.selmetec.youla.adapters.item.product.ProductTileItem
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.models.entity.BadgeCompatBuilder
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider

import io.reactivex.functions.Function

import kotlin.math.roundToInt

class ProductTileFromEntityMapper
(
        private val typeFormatter: Formatter,
        private val costFormatter: CostFormatter,
        rp: ResourceProvider,
        private val metaMapper: ProductEntityMetaMapper,
        private val vhSettings: VhSettings,
        private val favMapper: FavoriteFromProductEntityMapper
) : Function<ProductEntity, ProductTileItem> {

    private val badgeCompatBuilder = BadgeCompatBuilder(rp, vhSettings, typeFormatter)

    // Passes index 0, so entities mapped this way that have no localOrder all get order 0.
    override fun apply(pe: ProductEntity): ProductTileItem {
        return apply(pe, 0)
    }

    fun apply(pe: ProductEntity, index: Long): ProductTileItem {
        val realPrice = pe.discountedPrice
        val price = pe.price
        // A null category makes the first check false. The vacancy check still receives the
        // category as it is, even when it is null.
        val isSpecialEquipment = pe.category?.isSpecialEquipment() == true || CategoryUtils.isVacancyCategory(pe.category)
        val modifiedPriceText: String
        val originalPriceText: String?
        when {
            // When the prices differ, for example price 1000 and discountedPrice 800, the main
            // text is the formatted 800 and the original text is the formatted 1000. When they are
            // equal, only one text is produced and the original text stays null.
            price != realPrice -> {
                modifiedPriceText = costFormatter
                        .priceFormatter
                        .format(realPrice, isSpecialEquipment)
                originalPriceText = costFormatter
                        .priceFormatter
                        .format(price, isSpecialEquipment)
            }
            else -> {
                modifiedPriceText = costFormatter
                        .priceFormatter
                        .format(price, isSpecialEquipment)
                originalPriceText = null
            }
        }

        val discountText = typeFormatter.formatBadgeDiscount(pe.discount)
        val isForeignProduct = Product.TYPE.isChina(pe.type)

        // The builder gets the distance truncated with toInt, so 1499.7 becomes 1499. The
        // displayed distance below uses roundToInt instead, so the same value becomes 1500.
        val badge = pe.badge ?: badgeCompatBuilder.build(
                Product.getProductStatus(pe),
                pe.blockMode,
                pe.soldMode,
                pe.archivationMode,
                pe.distance.toInt(),
                pe.distanceText,
                pe.isPaymentAvailable,
                pe.isDeliveryAvailable,
                isForeignProduct
        )

        val distance = typeFormatter.formatDistanceMeters(pe.distance.roundToInt(), pe.distanceText)
        val favoriteInfo = favMapper.apply(pe)
        val meta = metaMapper.apply(pe)

        // A localOrder of 5 gives order 5, and a localOrder of 0 falls back to index. The
        // promotion flag is true only when promotionType converts to exactly 1.
        return ProductTileItem(
                pe.name,
                if (pe.localOrder != 0) pe.localOrder.toLong() else index,
                modifiedPriceText,
                originalPriceText,
                discountText,
                pe.firstImgUrl,
                badge,
                distance,
                pe.isPaymentAvailable,
                pe.isVerified,
                favoriteInfo,
                typeFormatter.getCellWidth(),
                vhSettings.backgroundRes,
                vhSettings.contentRootPadding,
                1 == pe.promotionType.toInt(),
                meta
        )
    }
}
