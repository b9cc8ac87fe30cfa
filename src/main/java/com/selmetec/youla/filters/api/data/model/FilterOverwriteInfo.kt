/*
 * Holds category and subcategory slugs, either of which may be null.
 */
package com.selmetec.youla.filters.api.data.model

data class FilterOverwriteInfo(
    val categorySlug: String?,
    val subcategorySlug: String?
)
