/*
 * Re-syncs the favourite state of an adapter list with FavoriteServiceProvider, as an RxJava
 * Function over the whole list. Items that are not FavInfoModel, or whose favInfo already agrees
 * with the service, pass through as the same instances. Only the items that disagree are replaced,
 * with a copy carrying the service's state, so order and size are kept.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.core.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.providers.FavoriteServiceProvider
import com.selmetec.youla.utils.Formatter
import io.reactivex.functions.Function
import javax.inject.Inject

class FavoriteListRemapper @Inject constructor(
        private val favoritesService: FavoriteServiceProvider,
        private val formatter: Formatter
): Function<List<AdapterItem>, List<AdapterItem>> {

    override fun apply(list: List<AdapterItem>): List<AdapterItem> {
        val modified = ArrayList<AdapterItem>(list.size)
        for(item in list) {
            if(item !is FavInfoModel) {
                modified.add(item)
            } else if(item.favInfo.isFavorite && favoritesService.contains(item.id)) {
                modified.add(item)
            } else if(!item.favInfo.isFavorite && !favoritesService.contains(item.id)) {
                modified.add(item)
            } else {
                modified.add(updatedItem(item))
            }
        }

        return modified
    }

    /**
     * Example: favInfo.isFavorite true while the service lacks the id gives isFavorite false, the
     * outline heart and the non-favourite label and colour.
     */
    private fun updatedItem(item: FavInfoModel): AdapterItem {
        val isFavorite = favoritesService.contains(item.id)
        return item.copyWithFavInfo(item.favInfo.copy(
                isFavorite = isFavorite,
                favImageResource = if(isFavorite) R.drawable.ic_heartfilled else R.drawable.ic_heart_outline,
                favDescription = formatter.formatFavoriteLabel(isFavorite),
                favColor = formatter.formatFavoriteColor(isFavorite)
        )) as AdapterItem
    }
}
