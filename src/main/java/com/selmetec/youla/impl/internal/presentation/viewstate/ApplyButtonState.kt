/*
 * Holds the apply button's label and whether it shows loading.
 */
package com.selmetec.youla.impl.internal.presentation.viewstate

data class ApplyButtonState(
    val isLoading: Boolean,
    val text: String
)
