/*
 * Keeps the previous search; a clear item shows only for non-empty text.
 */
package com.selmetec.youla.models.feed

data class SearchScreenData(val prevSearch: String?) {
    val showClearItem = !prevSearch.isNullOrEmpty()
}
