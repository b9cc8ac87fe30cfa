/*
 * Carries the new value list for one select field, identified by both its id and its slug.
 */
package com.selmetec.youla.filters.data.model

data class FilterFieldSelectResult(
    val selectFieldId: Long,
    val selectFieldSlug: String,
    val updatedValues: List<Field.Select.Value>
) : FilterFieldResult()
