/*
 * Holds whether store tabs and a filter are shown, plus the tab items.
 */
package com.selmetec.youla.store.domain.models

import com.selmetec.youla.presentation.model.AdapterItem

data class StorePagesData(
    val showTabs: Boolean,
    val hasFilter: Boolean,
    val tabs: List<AdapterItem>
)
