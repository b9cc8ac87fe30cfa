/*
 * Screen state for the posted-groups list, holding only the adapter items, which are empty by
 * default.
 */
package com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

class VkCrosspostingGroupsViewState(
    val items: List<AdapterItem> = emptyList()
) : ViewState
