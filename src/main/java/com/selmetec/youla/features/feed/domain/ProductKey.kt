/*
 * Defines string key constants for product list contexts: main, category feed and search, carousel
 * list, bundles.
 */
package com.selmetec.youla.features.feed.domain

public const val KEY_MAIN = "main"
public const val KEY_CATEGORY_FEED = "category_feed"
public const val KEY_CATEGORY_SEARCH = "category_search"
public const val KEY_CAROUSEL_LIST = "carousel_product_list"
public const val KEY_BUNDLES = "bundles"
