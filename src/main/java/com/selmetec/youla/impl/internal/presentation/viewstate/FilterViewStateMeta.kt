/*
 * Carries an optional map-mode flag and a field id to focus, both null by default.
 */
package com.selmetec.youla.impl.internal.presentation.viewstate

data class FilterViewStateMeta(
    val isMapMode: Boolean? = null,
    val focusFieldId: Long? = null
)
