/*
 * Reads a Product cursor row into FavoriteInfo. getProjection lists the id, favourite flag, owner
 * and status columns, each qualified with the Product table. apply reads the id, owner id and
 * is_favorite by name and derives the status code with getProductStatus. The favourite flag
 * combines the row with FavoritesService, and visibility depends on status, ownership and
 * VhSettings. The icon, label and colour follow the favourite flag.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor
import com.selmetec.youla.R
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.database.models.Product.getProductStatus
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getString

class FavoriteInfoMapper(
        private val formatter: Formatter,
        private val vhSettings: VhSettings,
        private val yAccountManager: YAccountManager,
        private val favoritesService: FavoritesService
): CursorMapper<FavoriteInfo> {

    override fun getProjection(): Sequence<String> {
        return sequenceOf(
            "id",
            "is_favorite",
            "type",
            "is_deleted",
            "is_blocked",
            "is_sold",
            "is_archived",
            "is_expiring",
            Product.FIELDS.OWNER_ID
        ).map { "Product.$it" }
    }

    override fun apply(cursor: Cursor): FavoriteInfo {
        val productId = cursor.getString("id")
        val ownerId = cursor.getString(Product.FIELDS.OWNER_ID)
        // The favourites service can mark a product as a favourite even when the stored
        // is_favorite column is false.
        val fav = if (cursor.getBoolean("is_favorite") || favoritesService.contains(productId)) {
            true
        } else {
            false
        }
        val status = getProductStatus(cursor)
        // A product owned by the signed-in user is never exposed, whatever its status or the
        // settings.
        val ownedByMe = yAccountManager.userId == ownerId
        // Example: status 5 with favoriteEnabled true and another owner gives expose true, and
        // status 4 behaves the same. Any other code reads allFavoriteEnabled.
        val expose = if (status.isActive() || status.isExpiring()) {
            vhSettings.favoriteEnabled && !ownedByMe
        } else {
            vhSettings.allFavoriteEnabled && !ownedByMe
        }

        val drawable = if (fav) {
            R.drawable.ic_heartfilled
        } else {
            R.drawable.ic_heart_outline
        }

        return FavoriteInfo(
            fav,
            expose,
            drawable,
            formatter.formatFavoriteLabel(fav),
            formatter.formatFavoriteColor(fav)
        )
    }

    // Product status codes: 5 is active, 4 is expiring
    private fun Int.isActive(): Boolean = this == 5

    private fun Int.isExpiring(): Boolean = this == 4
}
