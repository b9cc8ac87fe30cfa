/*
 * Maps a cursor row to a list-style promoted item. The core item comes from the injected mapper,
 * and this mapper adds a distance text and a city-and-date text. The projection adds the date and
 * distance columns, but apply also reads the city column, so another mapper's projection in the
 * same query must supply it.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor
import com.selmetec.youla.adapters.item.product.PromotedProductItem
import com.selmetec.youla.adapters.item.product.PromotedProductListItem
import com.selmetec.youla.adapters.item.product.PromotedSuperProductListItem
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.utils.ktx.getStringOrNull

class PromotedProductListItemMapper(
    private val promotedProductItemMapper: CursorMapper<PromotedProductItem>,
    private val typeFormatter: Formatter
) : CursorMapper<PromotedProductListItem> {

    override fun getProjection(): Sequence<String> = sequenceOf(
            "date_published",
            "distance",
            "distance_text"
        )
        .map { "Product.$it" }

    override fun apply(cursor: Cursor): PromotedProductListItem {
        val item = promotedProductItemMapper.apply(cursor)
        val distance = cursor.getInt("distance")
        val distanceText = cursor.getStringOrNull("distance_text")
        // publishedTimeText is formatted from the distance in metres and the optional
        // distance_text column; how a null text is handled is left to the formatter.
        val publishedTimeText = typeFormatter.formatDistanceMeters(distance, distanceText)
        val publicationDate = typeFormatter.productBlockTime(
            cursor.getString(Product.FIELDS.LOCATION_CITY_NAME),
            cursor.getLong("date_published")
        )
        // The arguments are positional: the distance-based text goes second and the city-and-date
        // text goes third.
        return PromotedSuperProductListItem(
            item,
            publishedTimeText,
            publicationDate
        )
    }
}
