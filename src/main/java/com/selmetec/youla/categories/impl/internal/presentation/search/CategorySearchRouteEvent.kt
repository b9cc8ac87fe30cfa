/*
 * Navigation targets for the category search flow. Each is a subclass of BaseRouteEvent with no
 * payload, so handlers can tell them apart by type alone.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import com.selmetec.youla.presentation.events.BaseRouteEvent

sealed class CategorySearchRouteEvent : BaseRouteEvent() {

    class SearchQuery : CategorySearchRouteEvent()

    class CategorySearchResult : CategorySearchRouteEvent()

    class CategoryResult : CategorySearchRouteEvent()

    class OpenFeed : CategorySearchRouteEvent()

    class CategoryList : CategorySearchRouteEvent()

    class Back: CategorySearchRouteEvent()
}
