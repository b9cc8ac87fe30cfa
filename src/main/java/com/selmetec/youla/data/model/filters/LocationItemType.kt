/*
 * Nine keys, one for each home, category, product list or store filter context.
 */
package com.selmetec.youla.data.model.filters

enum class LocationItemType {
    HOME_FILTER_KEY,
    HOME_BUNDLES_FILTER_KEY,
    CATEGORY_FILTER_KEY,
    CATEGORY_SEARCH_FILTER_KEY,
    PRODUCT_LIST_FILTER_KEY,
    STORE_FILTER_KEY,
    STORE_SEARCH_FILTER_KEY,
    STORE_PRODUCTS_FILTER_KEY,
    STORE_EDIT_PRODUCT_SEARCH_FILTER_KEY;
}
