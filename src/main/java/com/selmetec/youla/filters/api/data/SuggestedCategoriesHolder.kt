/*
 * Mutable holder for category slug ids, which starts as an empty list.
 */
package com.selmetec.youla.filters.api.data

class SuggestedCategoriesHolder {
    var categorySlugIds = listOf<String>()
}
