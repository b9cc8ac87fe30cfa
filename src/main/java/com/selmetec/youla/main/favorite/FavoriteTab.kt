/*
 * The favorite screen's tabs, compared by identity in FavoriteSelectedTabHolder.
 */
package com.selmetec.youla.main.favorite

enum class FavoriteTab {
    TAB_FAVORITES,
    TAB_SAVED_SEARCHES,
    TAB_SUBSCRIPTIONS
}
