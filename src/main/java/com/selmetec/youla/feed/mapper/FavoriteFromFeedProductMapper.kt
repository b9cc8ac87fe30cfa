/*
 * Builds the favourite button state for a product from a FeedProduct and its ProductAnalytics,
 * used as an RxJava BiFunction. The favourite flag comes from either the product itself or the
 * favourites service. Visibility depends on the product status, whether the current user owns the
 * product, and the VhSettings flags. The icon, label and colour all follow the favourite flag.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.core.R
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.providers.FavoriteServiceProvider
import com.selmetec.youla.providers.MyUserInfoProvider
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getProductStatus
import io.reactivex.functions.BiFunction

class FavoriteFromFeedProductMapper(
        private val accountManager: MyUserInfoProvider,
        private val favoritesService: FavoriteServiceProvider,
        private val vhSettings: VhSettings,
        private val formatter: Formatter
): BiFunction<FeedProduct, ProductAnalytics, FavoriteInfo> {

    override fun apply(pe: FeedProduct, pa: ProductAnalytics): FavoriteInfo {
        val inFavorites = pe.favorite.enabled
        val productId = pe.id;
        val ownedByMe = pe.owner.productUser.id == accountManager.userId
        val status = pa.getProductStatus()
        // Example: status 4 with favoriteEnabled on and another seller gives expose true, while
        // status 3 reads allFavoriteEnabled instead. The viewer's own product is never exposed, in
        // either branch.
        val expose = if (status.isActive() || status.isExpiring()) {
            vhSettings.favoriteEnabled && !ownedByMe
        } else {
            vhSettings.allFavoriteEnabled && !ownedByMe
        }
        // Either source is enough: the result is true if the product flag is set or the favourites
        // service holds the id.
        val fav = if (inFavorites || favoritesService.contains(productId)) {
            true
        } else {
            false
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
