/*
 * Immutable snapshot rendered by the benefits screen; the defaults describe an empty screen that
 * is not loading and has no close button.
 */
package com.selmetec.youla.activeseller.benefits.presentation

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ViewState

data class BenefitsViewState(
    val items: List<AdapterItem> = emptyList(),
    val isLoading: Boolean = false,
    val dummy: EmptyDummyItem? = null,
    val showCloseButton: Boolean = false
) : ViewState
