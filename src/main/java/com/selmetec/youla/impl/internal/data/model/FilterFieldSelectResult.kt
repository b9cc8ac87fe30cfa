/*
 * Carries a select's id, slug and new values; update applies these by id and clears dependents by
 * slug.
 */
package com.selmetec.youla.impl.internal.data.model

data class FilterFieldSelectResult(
    // Выбранный select
    val selectFieldId: Long,
    val selectFieldSlug: String,
    // Значения выбранного select
    val updatedValues: List<Field.Select.Value>
) : FilterFieldResult()
