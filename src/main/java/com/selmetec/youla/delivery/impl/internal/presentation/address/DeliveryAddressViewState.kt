/*
 * Immutable address screen state: confirmation items to list, a loading flag and the app bar
 * navigation icon; defaults are empty, not loading and Back.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.address

import androidx.compose.runtime.Immutable
import com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model.DeliveryConfirmationItem
import com.selmetec.youla.design_compose.theme.AppBar
import com.selmetec.youla.presentation.model.ViewState

@Immutable
internal data class DeliveryAddressViewState(
    val items: List<DeliveryConfirmationItem> = emptyList(),
    val isLoading: Boolean = false,
    val navigationIcon: AppBar.ActionIcon = AppBar.ActionIcon.Back
) : ViewState
