/*
 * String constants naming carousel types, visible only within this module.
 */
package com.selmetec.youla.features.feed.domain

internal const val carouselTypeFavorites = "favorites"
internal const val carouselTypeRecommendation = "recommendation"
internal const val carouselTypeSavedSearch = "saved_search"
