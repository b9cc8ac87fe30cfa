/*
 * Fixed tab order of the favorites screen; indexOf gives -1 and tabAtIndex gives null for anything
 * outside it.
 */
package com.selmetec.youla.fragments.main.favorite

import com.selmetec.youla.main.favorite.FavoriteTab
import javax.inject.Inject

class FavoriteTabs @Inject constructor() {

    private val tabs = arrayOf(FavoriteTab.TAB_FAVORITES, FavoriteTab.TAB_SAVED_SEARCHES, FavoriteTab.TAB_SUBSCRIPTIONS)

    operator fun contains(tab: FavoriteTab) = indexOf(tab) != -1

    fun getCount() = tabs.size

    fun indexOf(tab: FavoriteTab?): Int = tabs.indexOf(tab)

    fun tabAtIndex(index: Int): FavoriteTab? =
            tabs.getOrNull(index)
}
