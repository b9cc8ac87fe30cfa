/*
 * Maps a product cursor row to a Badge for the feed. getProjection names the columns that apply
 * relies on, each prefixed with the Product table. apply first builds a Badge from the title and
 * colours stored on the row. Only if that Badge reports itself empty does it fall back to deriving
 * one through BadgeCompatBuilder. That fallback uses status, the block, sold and archive modes,
 * distance, payment, delivery and the type column.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor
import com.selmetec.youla.database.models.Product.FIELDS
import com.selmetec.youla.database.models.Product.TYPE
import com.selmetec.youla.database.models.Product.getProductStatus
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.models.entity.BadgeCompatBuilder
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getStringOrNull

class BadgeMapper(private val builder: BadgeCompatBuilder): CursorMapper<Badge> {
    override fun getProjection(): Sequence<String> {
        return sequenceOf(
            FIELDS.BADGE_TITLE,
            FIELDS.BADGE_COLOR_TEXT,
            FIELDS.BADGE_COLOR_BACKGROUND,
            "distance",
            "distance_text",
            "block_mode",
            "sold_mode",
            "archive_mode",
            "is_deleted",
            "payment_available",
            "delivery_available",
            "type"
        )
            .map { "Product.$it" }
    }

    /**
     * Stored badge fields win. The derived badge is computed only when they give an empty Badge,
     * so rows without those columns filled still get one from the builder.
     */
    override fun apply(cursor: Cursor): Badge {
        val believedCompat = Badge(
            cursor.getStringOrNull(FIELDS.BADGE_TITLE),
            cursor.getStringOrNull(FIELDS.BADGE_COLOR_TEXT),
            cursor.getStringOrNull(FIELDS.BADGE_COLOR_BACKGROUND)
        )

        if(believedCompat.isEmpty()) {
            return badgeCompat(cursor)
        }

        return believedCompat
    }

    /**
     * Each column read here must appear in getProjection for the queried row to carry it.
     */
    private fun badgeCompat(cursor: Cursor): Badge {
        val status = getProductStatus(cursor)
        val blockMode = cursor.getInt("block_mode")
        val soldMode = cursor.getInt("sold_mode")
        val archiveMode = cursor.getInt("archive_mode")
        val distance = cursor.getInt("distance")
        val distanceText = cursor.getStringOrNull("distance_text")
        val paymentAvailable = cursor.getBoolean("payment_available")
        val deliveryAvailable = cursor.getBoolean("delivery_available")
        // The type column is used only to set the isChina flag passed to the builder.
        val isChina = TYPE.isChina(cursor.getStringOrNull("type"))

        return builder.build(
            status,
            blockMode,
            soldMode,
            archiveMode,
            distance,
            distanceText,
            paymentAvailable,
            deliveryAvailable,
            isChina
        )
    }

}
