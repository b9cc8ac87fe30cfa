/*
 * Mutable holder for a list of category slug strings, initially empty.
 */
package com.selmetec.youla.filters.data.provider

class SuggestedCategoriesHolder {
    var categorySlugIds = emptyList<String>()
}
