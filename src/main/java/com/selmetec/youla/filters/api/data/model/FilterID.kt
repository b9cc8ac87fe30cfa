/*
 * Data-class key for a filter, in which all four fields take part in equality.
 */
package com.selmetec.youla.filters.api.data.model

data class FilterID(
    val constantId: Int,
    val slug: String? = null,
    val dependentSlug: String? = null,
    val fieldId: Long? = null
)
