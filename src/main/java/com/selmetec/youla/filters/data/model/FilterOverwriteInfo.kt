/*
 * Holds optional category and subcategory slugs; either one may be null independently of the
 * other.
 */
package com.selmetec.youla.filters.data.model

data class FilterOverwriteInfo(
        val categorySlug: String?,
        val subcategorySlug: String?
)
