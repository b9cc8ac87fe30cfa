/*
 * Builds a new FavoritesTabFragment with no arguments; it is visible only inside this module.
 */
package com.selmetec.youla.favorites.presentation

internal fun createFavoritesTabFragment(): FavoritesTabFragment =
    FavoritesTabFragment()
