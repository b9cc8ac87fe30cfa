/*
 * Immutable state for the package settings screen: a list of items with a hint position, or an
 * error placeholder with no items.
 */
package com.selmetec.youla.tariff.presentation.screen.package_settings

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

class PackageSettingsState(
    val hintPosition: Int = -1, // -1 - нет подсказки
    val items: List<AdapterItem>? = null,
    val throwable: EmptyDummyItem? = null
) : ViewState
