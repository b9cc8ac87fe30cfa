/*
 * Translates category-search navigation events into the app-wide route events.
 */
package com.selmetec.youla.features.categories

import com.selmetec.youla.categories.impl.internal.presentation.search.CategorySearchRouteEvent
import com.selmetec.youla.main.navigation.YRouteEvent

/**
 * Every event maps one to one, and `OpenFeed` is always created with `false`. Because `when` is an
 * expression, adding a new event type forces a new branch here.
 */
fun CategorySearchRouteEvent.mapToYRouteEvent(): YRouteEvent =
    when (this) {
        is CategorySearchRouteEvent.Back -> YRouteEvent.Back()
        is CategorySearchRouteEvent.CategoryList -> YRouteEvent.CategoryList()
        is CategorySearchRouteEvent.CategoryResult -> YRouteEvent.CategoryResult()
        is CategorySearchRouteEvent.CategorySearchResult -> YRouteEvent.CategorySearchResult()
        is CategorySearchRouteEvent.OpenFeed -> YRouteEvent.OpenFeed(false)
        is CategorySearchRouteEvent.SearchQuery -> YRouteEvent.SearchQuery()
    }
