/*
 * An Rx BiFunction that turns product entities and a set of selected ids into archive list rows.
 * An empty entity list becomes a single empty-state item. Otherwise each entity yields one
 * ProductArchiveItem, in input order, with a badge, prices, discount text and a selection flag.
 */
package com.selmetec.youla.group_unarchive.mappers

import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.entity.BadgeCompatBuilder
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider
import io.reactivex.functions.BiFunction

class ArchiveProductMapper(private val typeFormatter: Formatter,
                               private val costFormatter: CostFormatter,
                               private val resourceProvider: ResourceProvider,
                               private val vhSettings: VhSettings,
                               private val throwableItemFactory: YAdapterItemFactory) : BiFunction<List<ProductEntity>, Set<String>, List<AdapterItem>> {
    /**
     * One builder is created per mapper and reused for every entity in every apply call.
     */
    private val badgeCompatBuilder: BadgeCompatBuilder = BadgeCompatBuilder(resourceProvider, vhSettings, typeFormatter)

    override fun apply(list: List<ProductEntity>, selectedIds: Set<String>): List<AdapterItem> {
        // The selected ids are ignored in this case, and no product rows are produced.
        if (list.isEmpty()) {
            return listOf(throwableItemFactory.groupUnarchiveEmpty)
        }

        val items = ArrayList<AdapterItem>()
        for (entity in list) {
            // The entity's own badge is used when present. Otherwise a badge is built from its
            // status, modes, distance, payment and delivery flags and type. The distance is
            // truncated by toInt.
            val badge = entity.badge
                ?: badgeCompatBuilder.build(
                    Product.getProductStatus(entity),
                    entity.blockMode,
                    entity.soldMode,
                    entity.archivationMode,
                    entity.distance.toInt(),
                    entity.distanceText,
                    entity.isPaymentAvailable,
                    entity.isDeliveryAvailable,
                    Product.TYPE.isChina(entity.type)
                )

            // Example: with a price of 1000 and a discounted price of 800, the actual price shows
            // 800 and the old price shows 1000. When both are 1000, the actual price shows 1000
            // and no old price text is produced.
            val actualPrice = if (entity.price != entity.discountedPrice)
                costFormatter.priceFormatter.format(entity.discountedPrice, false)
            else
                costFormatter.priceFormatter.format(entity.price, false)
            val oldPrice = if (entity.price != entity.discountedPrice)
                costFormatter.priceFormatter.format(entity.price, false)
            else
                ""
            // The discount text is formatted from entity.discount regardless of whether the two
            // prices differ.
            val discount = typeFormatter.formatBadgeDiscount(entity.discount)

            // A row is marked selected exactly when its entity id is in selectedIds.
            items.add(
                YAdapterItem.ProductArchiveItem(
                    entity.id,
                    entity.name,
                    entity.firstImgUrl,
                    actualPrice,
                    oldPrice,
                    discount,
                    badge,
                    selectedIds.contains(entity.id)
                )
            )
        }
        return items
    }
}
