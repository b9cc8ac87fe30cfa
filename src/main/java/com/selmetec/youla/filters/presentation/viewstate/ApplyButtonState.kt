/*
 * Holds the apply button's loading flag and its caption.
 */
package com.selmetec.youla.filters.presentation.viewstate

data class ApplyButtonState(
    val isLoading: Boolean,
    val text: String
)
