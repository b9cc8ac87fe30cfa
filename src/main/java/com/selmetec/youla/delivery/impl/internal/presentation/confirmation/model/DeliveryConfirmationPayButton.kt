/*
 * Holds the pay button's label and whether it can be tapped.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model

import androidx.compose.runtime.Immutable

@Immutable
data class DeliveryConfirmationPayButton(
    val title: String,
    val enabled: Boolean,
)
