/*
 * Maps a filter key to the group of keys it belongs to, returning the whole group that contains
 * it.
 */
package com.selmetec.youla.filters.api.domain.model

class FilterRelationConfig {
    private val categoryFilterKeys = setOf(
        "CATEGORY_FILTER_KEY",
        "CATEGORY_SEARCH_FILTER_KEY",
        "HOME_BUNDLES_FILTER_KEY",
        "STORE_FILTER_KEY",
        "STORE_PRODUCTS_FILTER_KEY",
        "STORE_SEARCH_FILTER_KEY",
        "STORE_EDIT_PRODUCT_SEARCH_FILTER_KEY"
    )

    private val homeFilterKeys = setOf(
        "HOME_FILTER_KEY"
    )

    private val productListFilterKeys = setOf(
        "PRODUCT_LIST_FILTER_KEY"
    )

    /**
     * Any category-group key returns all seven keys; HOME_FILTER_KEY or PRODUCT_LIST_FILTER_KEY
     * return a set holding only itself; any other key gives an empty set.
     */
    fun getRelatedKeys(filterKey: String): Set<String> = when {
        categoryFilterKeys.contains(filterKey) -> categoryFilterKeys
        filterKey == "HOME_FILTER_KEY" -> homeFilterKeys
        filterKey == "PRODUCT_LIST_FILTER_KEY" -> productListFilterKeys
        else -> emptySet()
    }
}
