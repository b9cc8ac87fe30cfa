package com.selmetec.youla.filters.domain.model

/**
 * Selectable row with a title, a selection state and an untyped payload.
 */
data class SelectItem(
        val title: String,
        val isSelected: Boolean,
        val payload: Any
)
