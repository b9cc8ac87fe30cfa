/*
 * Defines the closed set of wallet screen states, each a data class of read-only properties
 * extending WalletViewState. Because the class is sealed, a when over it can be exhaustive with no
 * else branch.
 */
package com.selmetec.youla.wallet

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.wallet.data.models.WalletEdoOperator
import java.util.Collections.emptyList

sealed class WalletViewState : ViewState {

	/**
	 * Every property has a default, so this state can be built with no arguments.
	 */
	data class PaperDocumentsByMail(
			val items: List<AdapterItem> = listOf(),
			val hasUpdates: Boolean = false,
			val errorFieldIndex: Int? = null
	) : WalletViewState()

	data class EDIApplyForm(
			val items: List<AdapterItem> = listOf(),
			val operators: List<WalletEdoOperator> = listOf(),
			val hasUpdates: Boolean = false
	) : WalletViewState()

	data class Balance(
			val balanceTitle: String? = null,
			val transactions: List<AdapterItem> = emptyList()
	) : WalletViewState()

	/**
	 * No property has a default, so every value must be supplied.
	 */
	data class DialogInput(
			val title: String,
			val description: String,
			val hint: String,
			val error: String,
			val hasError: Boolean,
			val inputValue: String,
			val inputType: Int,
			val maxLength: Int,
			val buttonText: String
	) : WalletViewState()

	data class Requisites(
			val items: List<AdapterItem> = emptyList(),
			val scrollToPosition: Int? = null,
			val hasError: Boolean = false,
			val isEditEnabled: Boolean = false
	) : WalletViewState()

	/**
	 * hasError has no default and must always be passed, while previousInn may be omitted.
	 */
	data class RequisitesInn(
			val previousInn: String? = null,
			val hasError: Boolean
	) : WalletViewState()

	data class Documents(
			val years: List<AdapterItem> = emptyList(),
			val items: List<AdapterItem> = emptyList(),
			val showDummy: Boolean = false
	) : WalletViewState()

	data class Calendar(
			val rangeText: String = ""
	) : WalletViewState()

	data class Operations(
			val items: List<AdapterItem> = emptyList()
	) : WalletViewState()

	data class BalanceFillUp(
			val minAmount: String,
			val minToFillUpMessage: String,
			val recommendedAmount: String,
			val hasError: Boolean = false,
			val isDismiss: Boolean = false
	) : WalletViewState()

	/**
	 * showActionButton is required, while urlParams may be left null.
	 */
	data class WebView(
			val urlParams: Pair<String, Map<String, String>>? = null,
			val showActionButton: Boolean
	) : WalletViewState()
}
