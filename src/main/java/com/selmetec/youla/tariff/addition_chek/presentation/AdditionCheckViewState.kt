/*
 * Holds the check screen's adapter items and loading flag, and its defaults give the view model a
 * fallback empty state.
 */
package com.selmetec.youla.tariff.addition_chek.presentation

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class AdditionCheckViewState(
	val items: List<AdapterItem> = emptyList(),
	val isLoading: Boolean = false
) : ViewState
