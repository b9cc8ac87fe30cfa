package com.selmetec.youla.activities.main

/**
 * Declares string key constants, each with a distinct lowercase value.
 */
const val KEY_MAIN = "main"
const val KEY_CAROUSEL_LIST = "carousel_product_list"
const val KEY_CATEGORY_FEED = "category_feed"
const val KEY_BUNDLES = "bundles"
const val KEY_CATEGORY_SEARCH = "category_search"
