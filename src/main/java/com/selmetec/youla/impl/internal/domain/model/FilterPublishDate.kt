/*
 * Publish-date filter option pairing a type code and title with an interval value.
 */
package com.selmetec.youla.impl.internal.domain.model

data class FilterPublishDate(val type: Int, val title: String, val dateInterval: Long)
