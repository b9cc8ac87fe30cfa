/*
 * Turns a navigation Source into the source_view label used in product analytics. Link screens get
 * fixed strings or strings suffixed with their extras, and the listed screens reuse SourceScreen
 * labels. A null source and any unlisted screen give an empty string.
 */
@file:JvmName("ProductAnalyticsIdsBoxMapperImplKt")

package com.selmetec.youla.features.product.details.domain.island

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.Source.Screen
import com.selmetec.youla.analitycs.api.model.SourceScreen

fun Source?.getSourceView(): String {
    if (this == null) return ""
    return when (screen) {
        Screen.APP_LINK_SEARCH_ENGINE -> "search_link"
        // For example, screenExtras "promo" gives "link_promo", and null extras give "link".
        Screen.APP_LINK, Screen.DEEPLINK -> {
            screenExtras
                ?.let { "link_$it" }
                ?: "link"
        }
        // BUNDLE shares the MAIN label, so the two cannot be told apart in this field.
        Screen.MAIN,
        Screen.BUNDLE,
        -> SourceScreen.MAIN.label
        Screen.FAVOURITES -> SourceScreen.FAVORITES.label
        Screen.SUBSCRIPTIONS -> SourceScreen.SUBSCRIBES.label
        Screen.CAROUSEL_PREVIEW -> SourceScreen.CAROUSEL_PRODUCTS_BLOCK.label
        Screen.CAROUSEL_FEED -> SourceScreen.ALL_CAROUSEL_PRODUCTS_PAGE.label
        Screen.SEARCH -> SourceScreen.SEARCH.label
        Screen.SIMILARS -> SourceScreen.SIMILAR.label
        Screen.STORE -> SourceScreen.STORE.label
        Screen.CHAT -> SourceScreen.CHAT.label
        Screen.PERSONAL_SEARCH -> SourceScreen.PERSONAL_SEARCH.label
        Screen.PUSH_SIMILAR_PRODUCTS -> SourceScreen.PUSH_SIMILAR.label
        Screen.RECOMMENDED_LIST -> SourceScreen.RECOMMENDED_LIST.label
        else -> ""
    }
}
