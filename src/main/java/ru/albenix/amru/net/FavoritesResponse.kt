/*
 * One page of favorites with a total count; the advert list may be null.
 */
package ru.albenix.amru.net

import ru.albenix.amru.model.Advert

data class FavoritesResponse(
    val page: Int,
    val favoritesCount: Int,
    val adverts: ArrayList<Advert>?
)
