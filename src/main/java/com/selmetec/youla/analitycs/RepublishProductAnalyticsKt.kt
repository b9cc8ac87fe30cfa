/*
 * Source screen names passed to withSourceScreen by the archive and republish events.
 */
package com.selmetec.youla.analitycs

internal const val SOURCE_MY_PROFILE = "my_profile"
internal const val SOURCE_MY_PRODUCT = "my_product"
internal const val SOURCE_MY_PRODUCT_MENU = "my_product_menu"
internal const val SOURCE_PRODUCT_ARCHIVE_LIST = "products_archive_list"
