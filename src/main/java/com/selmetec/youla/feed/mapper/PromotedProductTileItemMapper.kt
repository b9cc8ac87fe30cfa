/*
 * Turns one cursor row into a promoted product tile. It reads and formats the row's distance, has
 * the injected mapper build the product item from the same cursor, and then picks the tile variant
 * from that item's promotion type.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor

import com.selmetec.youla.adapters.item.product.PromotedProductItem
import com.selmetec.youla.adapters.item.product.PromotedProductTileItem
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getStringOrNull

class PromotedProductTileItemMapper(
    private val promotedProductItemMapper: CursorMapper<PromotedProductItem>,
    private val typeFormatter: Formatter,
    private val vhSettings: VhSettings
) : CursorMapper<PromotedProductTileItem> {

    /**
     * Yields "Product.distance" and "Product.distance_text", the two columns that apply reads on
     * its own.
     */
    override fun getProjection(): Sequence<String> = sequenceOf(
            "distance",
            "distance_text"
        )
            .map { "Product.$it" }

    override fun apply(cursor: Cursor): PromotedProductTileItem {
        val distanceMeters = cursor.getInt("distance")
        val distanceText = cursor.getStringOrNull("distance_text")
        val formattedDistance = typeFormatter.formatDistanceMeters(distanceMeters, distanceText)

        val item = promotedProductItemMapper.apply(cursor)
        // Promotion type 1 gives Premium and 3 gives Super, which also carries the view-holder
        // background and padding; any other value, such as 2, falls back to Lite.
        return when (item.promotionType) {
            1 ->
                PromotedProductTileItem.Premium(item, formattedDistance)
            3 -> PromotedProductTileItem.Super(
                item,
                formattedDistance,
                vhSettings.backgroundRes,
                vhSettings.contentRootPadding
            )
            else -> PromotedProductTileItem.Lite(item, formattedDistance)
        }
    }
}
