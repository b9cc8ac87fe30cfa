/*
 * Holds one publish-date filter option: a type code, a display title and an interval.
 */
package com.selmetec.youla.filters.domain.model

data class FilterPublishDate(
        val type: Int,
        val title: String,
        val dateInterval: Long
)
