/*
 * Computes FavoriteInfo from a ProductEntity for RxJava map steps. The favourite flag, icon, label
 * and colour follow the same rules as the other favourite mappers.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.R
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.utils.Formatter
import io.reactivex.functions.Function

class FavoriteFromProductEntityMapper(
        private val favoritesService: FavoritesService,
        private val accountManager: YAccountManager,
        private val vhSettings: VhSettings,
        private val formatter: Formatter
): Function<ProductEntity, FavoriteInfo> {

    override fun apply(pe: ProductEntity): FavoriteInfo {
        // The product counts as a favourite when the entity flag is set or the favourites service
        // holds the id.
        val fav = if (pe.isFavorite || favoritesService.contains(pe.id)) {
            true
        } else {
            false
        }
        val ownedByMe = pe.owner.id == accountManager.userId
        // Active or expiring products need favoriteEnabled and an owner other than the current
        // user. For any other status only allFavoriteEnabled is checked, so ownership does not
        // affect expose there.
        var expose = if (pe.isActive || pe.isExpiring) {
            vhSettings.favoriteEnabled && !ownedByMe
        } else {
            vhSettings.allFavoriteEnabled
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
}
