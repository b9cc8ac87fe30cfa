package ru.albenix.amru.net

/**
 * Ответ на запрос списка ID избранных объявлений пользователя.
 */
data class UserFavoritesIdsResponse @JvmOverloads constructor(
    val adverts: List<String> = emptyList(),
    val youlaIds: List<String> = emptyList()
)
