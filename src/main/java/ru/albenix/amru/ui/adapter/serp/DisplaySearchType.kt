/*
 * Lists three ways of showing search results. Each constant carries a stored numeric id, an icon,
 * a default item layout and a string used for screen analytics. For LIST and CARD, the item layout
 * is picked from an extra variant number, while GRID always uses its stored layout. next cycles
 * through the modes, and fromId turns a stored id back into a constant.
 */
package ru.albenix.amru.ui.adapter.serp

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import ru.albenix.amru.R

enum class DisplaySearchType(
        val id: Int,
        @field:DrawableRes val iconId: Int,
        private val itemLayoutId: Int,
        @field:StringRes val screenAnalyticsRes: Int
) : ItemLayoutHolder {

    LIST(0, R.drawable.ic_serp_list, R.layout.item_advert_list, R.string.analytics_search_result_list),
    CARD(1, R.drawable.ic_serp_card, R.layout.item_advert_card, R.string.analytics_search_result_card),
    GRID(2, R.drawable.ic_serp_grid, R.layout.item_advert_grid, R.string.analytics_search_result_grid);


    /**
     * Only the variant number for the current mode is used. For example, LIST with
     * searchListLayoutType 2 gives item_advert_list_2, and searchCardLayoutType is ignored.
     */
    @LayoutRes
    override fun getItemLayoutId(searchListLayoutType: Int, searchCardLayoutType: Int): Int {
        return when (this) {
            LIST -> getListLayout(searchListLayoutType)
            CARD -> getCardLayout(searchCardLayoutType)
            else -> itemLayoutId
        }
    }

    @LayoutRes
    private fun getListLayout(searchListLayoutType: Int): Int {
        // Unknown variants fall back to the default, so 5 gives item_advert_list.
        return when (searchListLayoutType) {
            0 -> R.layout.item_advert_list
            1 -> R.layout.item_advert_list_1
            2 -> R.layout.item_advert_list_2
            else -> R.layout.item_advert_list
        }
    }

    @LayoutRes
    private fun getCardLayout(searchCardLayoutType: Int): Int {
        // Only variant 1 has its own card layout; 0 and every other value give item_advert_card.
        return when (searchCardLayoutType) {
            0 -> R.layout.item_advert_card
            1 -> R.layout.item_advert_card_1
            else -> R.layout.item_advert_card
        }
    }

    /**
     * The cycle runs CARD, then LIST, then GRID, and back to CARD.
     */
    fun next(): DisplaySearchType {
        return when (this) {
            CARD -> LIST
            LIST -> GRID
            GRID -> CARD
            else -> throw IllegalStateException("Impossible. Somehow you shoot your leg. Display search type = $this")
        }
    }

    /**
     * For example, GRID gives "grid"; Kotlin's lowercase does not depend on the device locale.
     */
    fun analyticsLabel(): String {
        return name.lowercase()
    }

    companion object {

        @JvmStatic
        fun fromId(id: Int): DisplaySearchType {
            // Each constant has a distinct id, so the filter yields at most one match. An unknown
            // id such as 3 leaves the list empty, and require then throws
            // IllegalArgumentException.
            return values()
                    .filter { it.id == id }
                    .run {
                        require(isNotEmpty()) { "There is not Display Search type for id: $id" }
                        first()
                    }
        }

    }
}
