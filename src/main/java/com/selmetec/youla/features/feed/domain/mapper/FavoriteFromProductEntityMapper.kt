/*
 * Maps a product entity to the favorite state its tile shows: whether it is a favorite, whether
 * the favorite icon appears, and the label that matches that state.
 */
package com.selmetec.youla.features.feed.domain.mapper

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.utils.Formatter

import io.reactivex.functions.Function

class FavoriteFromProductEntityMapper(
    private val favoritesService: FavoriteService,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val vhSettings: VhSettings,
    private val formatter: Formatter
) : Function<ProductEntity, FavoriteInfo>{
    override fun apply(pe: ProductEntity): FavoriteInfo {
        // A product counts as a favorite if the entity says so or if the favorites service already
        // holds its id.
        val isFavorite = pe.isFavorite || favoritesService.contains(pe.id)
        val itsMine = pe.owner.id == currentUserInfoProvider.getUserId()
        // Active or expiring products show the icon only when favorites are enabled and the
        // current user does not own the product. Every other product depends only on
        // allFavoriteEnabled.
        val showFavorites = if (pe.isActive || pe.isExpiring) {
            vhSettings.favoriteEnabled && !itsMine
        } else {
            vhSettings.allFavoriteEnabled
        }

        return FavoriteInfo(
            isFavorite = isFavorite,
            isFavIconShown = showFavorites,
            favDescription = formatter.formatFavoriteLabel(isFavorite)
        )
    }
}
