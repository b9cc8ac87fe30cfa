/*
 * Groups filter keys into families that share settings, so that a change saved under one key can
 * be applied to every key in its family. Any key outside these sets relates to nothing.
 */
package com.selmetec.youla.filters.domain.model

class FilterRelationConfig {

    private val categoryKeys: Set<String> = setOf(
            "CATEGORY_FILTER_KEY",
            "CATEGORY__SEARCH_FILTER_KEY",
            "HOME_BUNDLES_FILTER_KEY",
            "STORE_FILTER_KEY",
            "STORE_PRODUCTS_FILTER_KEY",
            "STORE_SEARCH_FILTER_KEY",
            "STORE_EDIT_PRODUCT_SEARCH_FILTER_KEY"
    )
    private val homeKeys: Set<String> = setOf(
            "HOME_FILTER_KEY"
    )
    private val productListKeys: Set<String> = setOf(
            "PRODUCT_LIST_FILTER_KEY"
    )

    fun getRelatedKeys(filterKey: String): Set<String> =
            when {
                // For example, "STORE_FILTER_KEY" returns all seven category-family keys,
                // including itself.
                categoryKeys.contains(filterKey) -> categoryKeys
                filterKey == "HOME_FILTER_KEY" -> homeKeys
                filterKey == "PRODUCT_LIST_FILTER_KEY" -> productListKeys
                else -> emptySet()
            }
}
