/*
 * Value holder pairing a title and selection flag with an untyped payload.
 */
package com.selmetec.youla.filters.api.domain.model

data class SelectItem(
    val title: String,
    val isSelected: Boolean,
    val payload: Any,
    val filterDialogType: Int
)
