/*
 * Builds the favorite state for a chat similar-product card: whether it is favorited, whether the
 * toggle is enabled, and the matching icon, label and color.
 */
package com.selmetec.youla.models.chat.mappers

import com.selmetec.youla.R
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.models.dto.ChatSimilarProductDTO
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.utils.Formatter
import io.reactivex.functions.Function
import javax.inject.Inject

class FavoriteChatMapper @Inject constructor(
        private val favoritesService: FavoritesService,
        private val accountManager : YAccountManager,
        private val vhSettings: VhSettings,
        private  val formatter: Formatter
) : Function<ChatSimilarProductDTO, FavoriteInfo> {

    override fun apply(dto: ChatSimilarProductDTO): FavoriteInfo {
        // Either the DTO flag or FavoritesService holding the id is enough to mark the item
        // favorite.
        val isFavorite = dto.isFavorite || favoritesService.contains(dto.id)
        val isOwner = dto.owner.id == accountManager.userId
        // Users cannot favorite their own listing: with favoriteEnabled true and owner id equal to
        // userId, this is false.
        val enableFavorite: Boolean = vhSettings.favoriteEnabled && !isOwner
        val id: Int = if (isFavorite)
            R.drawable.ic_heartfilled
        else
            R.drawable.ic_heart_outline

        return FavoriteInfo(
                isFavorite,
                enableFavorite,
                id,
                formatter.formatFavoriteLabel(isFavorite),
                formatter.formatFavoriteColor(isFavorite)
        )
    }
}
