/*
 * Maps a cursor row to a block-style promoted item. The core product comes from the injected item
 * mapper, and this mapper adds a city-and-date line and a price content description. Its
 * projection adds only the city and publish-date columns, so the delegate's columns must also be
 * in the query.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor
import com.selmetec.youla.adapters.item.product.PromotedProductBlockItem
import com.selmetec.youla.adapters.item.product.PromotedProductItem
import com.selmetec.youla.adapters.item.product.PromotedSuperProductBlockItem
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString

class PromotedProductBlockItemMapper(
    private val promotedProductItemMapper: CursorMapper<PromotedProductItem>,
    private val typeFormatter: Formatter
) : CursorMapper<PromotedProductBlockItem> {

    override fun getProjection(): Sequence<String> = sequenceOf(
            Product.FIELDS.LOCATION_CITY_NAME,
            "date_published"
        ).map { "Product.$it" }
        .distinct()

    override fun apply(cursor: Cursor): PromotedProductBlockItem {
        val item = promotedProductItemMapper.apply(cursor)
        // The location city name and the date_published value are combined by the formatter into a
        // single text.
        val publicationDate = typeFormatter.productBlockTime(
            cursor.getString(Product.FIELDS.LOCATION_CITY_NAME),
            cursor.getLong("date_published")
        )
        // The description is built from productItem.price, which the delegate filled from the
        // already formatted real_price_text string.
        val priceDescription = typeFormatter.priceContentDescription(item.productItem.price)
        return PromotedSuperProductBlockItem(
            item,
            publicationDate,
            priceDescription
        )
    }
}
