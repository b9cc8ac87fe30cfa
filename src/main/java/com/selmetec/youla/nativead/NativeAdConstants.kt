/*
 * Holds string key constants named for banner, view and search types.
 */
package com.selmetec.youla.nativead

object NativeAdConstants {
    val A_BANNER_TYPE_KEY = "banner_type"
    val A_VIEW_TYPE_KEY = "view_type"
    val A_SEARCH_TYPE_KEY = "search_type"
}
