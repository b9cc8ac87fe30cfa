/*
 * Holds an optional map-mode flag and the id of a field to focus, both null by default.
 */
package com.selmetec.youla.filters.presentation.viewstate

data class FilterViewStateMeta(
    val isMapMode: Boolean? = null,
    val focusFieldId: Long? = null
)
