/*
 * Holds the adapter items that the tariff actions bottom sheet renders.
 */
package com.selmetec.youla.tariff.presentation.viewmodels

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

class TariffActionsBottomSheetViewState(
	val actions: List<AdapterItem>,
) : ViewState
