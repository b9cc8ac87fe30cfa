/*
 * As a data class, equality and hashing compare all four properties.
 */
package com.selmetec.youla.filters.domain.model

data class FilterID(
    val constantId: Int,
    val slug: String? = null,
    private val dependentSlug: String? = null,
    val fieldId: Long? = null
)
