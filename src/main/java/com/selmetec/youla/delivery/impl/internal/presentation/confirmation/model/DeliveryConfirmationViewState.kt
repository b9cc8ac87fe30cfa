/*
 * Describes the whole confirmation screen: its item list, an optional pay button and empty-state
 * dummy, a loading flag and the toolbar title.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation.model

import androidx.compose.runtime.Immutable
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.ViewState

/**
 * The defaults give an empty, non-loading screen with no button.
 */
@Immutable
data class DeliveryConfirmationViewState(
    val items: List<DeliveryConfirmationItem> = emptyList(),
    val button: DeliveryConfirmationPayButton? = null,
    val dummy: EmptyDummyItem? = null,
    val isLoading: Boolean = false,
    val toolbarTitle: String = "",
) : ViewState
