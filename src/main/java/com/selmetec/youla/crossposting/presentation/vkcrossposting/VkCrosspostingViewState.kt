/*
 * Immutable screen state holding the adapter items plus flags for VK connect being enabled and
 * showing a stub view.
 */
package com.selmetec.youla.crossposting.presentation.vkcrossposting

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class VkCrosspostingViewState(
    val items: List<AdapterItem> = emptyList(),
    val isVkConnectEnabled: Boolean,
    val showStubView: Boolean
) : ViewState
