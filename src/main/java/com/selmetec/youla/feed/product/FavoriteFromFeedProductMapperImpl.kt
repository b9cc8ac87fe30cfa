/*
 * Works out a feed product's favourite state: whether it is marked, whether the heart icon shows,
 * and the label text. Sold or blocked products follow the favoriteEnabled setting, and other
 * products follow allFavoriteEnabled. The icon is always hidden on the current user's own
 * products. A product counts as favourite if the feed says so or if the local favourites service
 * holds its id.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getProductStatus

class FavoriteFromFeedProductMapperImpl(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val favoritesService: FavoriteService,
    private val vhSettings: VhSettings,
    private val formatter: Formatter,
) : FavoriteFromFeedProductMapper {

    private fun isSoldStatus(productStatus: Int) = productStatus == 5

    private fun isBlockedStatus(productStatus: Int) = productStatus == 4

    override fun map(pe: FeedProduct, pa: ProductAnalytics?): FavoriteInfo {
        val isProductFavorite: Boolean = pe.favorite.enabled
        val isMyProduct: Boolean =
            pe.owner.productUser.id == currentUserInfoProvider.getUserId()

        // When analytics are missing the status defaults to 5, so the product is treated as sold.
        // For example, pa null with favoriteEnabled false hides the icon even when
        // allFavoriteEnabled is true.
        val productStatus: Int = pa?.getProductStatus() ?: 5
        val isShowFavIcon = if (isSoldStatus(productStatus) || isBlockedStatus(productStatus)) {
            vhSettings.favoriteEnabled && !isMyProduct
        } else {
            vhSettings.allFavoriteEnabled && !isMyProduct
        }

        // Checking the service as well as the feed flag keeps a favourite added on this device
        // marked even if the feed data has not yet caught up.
        val isFavFinal = isProductFavorite || favoritesService.contains(pe.id)

        return FavoriteInfo(
            isFavFinal,
            isShowFavIcon,
            formatter.formatFavoriteLabel(isFavFinal)
        )
    }
}
