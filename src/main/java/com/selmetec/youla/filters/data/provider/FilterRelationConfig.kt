/*
 * Groups filter keys that share settings. The category, category search and home bundles keys form
 * one group, and the two store keys form another. The home key and the product list key each stand
 * alone.
 */
package com.selmetec.youla.filters.data.provider

class FilterRelationConfig {
    private val relatedKeys: Set<String> = setOf(
        "CATEGORY_FILTER_KEY",
        "CATEGORY__SEARCH_FILTER_KEY",
        "HOME_BUNDLES_FILTER_KEY"
    )
    private val homeKey: Set<String> = setOf("HOME_FILTER_KEY")
    private val productListKey: Set<String> = setOf("PRODUCT_LIST_FILTER_KEY")
    private val storeKeys: Set<String> = setOf(
        "STORE_FILTER_KEY",
        "STORE_SEARCH_FILTER_KEY"
    )

    fun getRelatedKeys(filterKey: String): Set<String> {
        // Groups are checked in order, the first match wins, and any other key gets an empty set;
        // for example, STORE_SEARCH_FILTER_KEY returns both store keys.
        return relatedKeys.takeIf { it.contains(filterKey) }
                ?: homeKey.takeIf { filterKey == "HOME_FILTER_KEY" }
                ?: productListKey.takeIf { filterKey == "PRODUCT_LIST_FILTER_KEY" }
                ?: storeKeys.takeIf { storeKeys.contains(filterKey) }
                ?: setOf()
    }
}
