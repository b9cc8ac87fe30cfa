/*
 * Maps a filter key to the keys grouped with it: each of the three category and bundle keys yields
 * all three, while the home and product-list keys each yield only themselves.
 */
package com.selmetec.youla.filters

class FilterRelationConfig {

    private val relatedKeys = setOf(
            "CATEGORY_FILTER_KEY",
            "CATEGORY__SEARCH_FILTER_KEY",
            "HOME_BUNDLES_FILTER_KEY")

    private val homeKey = setOf("HOME_FILTER_KEY");
    private val productListKey = setOf("PRODUCT_LIST_FILTER_KEY");


    //todo make this better?
    fun getRelatedKeys(filterKey: String): Set<String> {
        if (relatedKeys.contains(filterKey)) {
            return relatedKeys;
        } else if (filterKey == "HOME_FILTER_KEY") {
            return homeKey;
        } else if (filterKey == "PRODUCT_LIST_FILTER_KEY") {
            return productListKey;
        }
        // Unrecognised keys relate to nothing.
        return emptySet();
    }

}
