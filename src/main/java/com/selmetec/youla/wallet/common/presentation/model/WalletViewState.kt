/*
 * Defines the immutable screen states for the wallet screens as data classes under one sealed
 * parent that implements ViewState, so a when over WalletViewState can cover every case without an
 * else branch. Most states carry their content as AdapterItem lists. Three of them pair a nullable
 * item list with a nullable EmptyDummyItem and offer doIfData and doIfDummy, which run a callback
 * only for the part that is present. Defaults let most states be built by naming only the fields
 * that differ, and copy() gives updated states.
 */
package com.selmetec.youla.wallet.common.presentation.model

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.wallet.input_bottomsheet.model.WalletInputType

sealed class WalletViewState : ViewState {
    /**
     * showActionButton has no default and must always be passed; urlParams defaults to null and
     * otherwise holds a string paired with a string-to-string map.
     */
    data class WebView(
            val urlParams: Pair<String, Map<String, String>>? = null,
            val showActionButton: Boolean) : WalletViewState()

    data class Documents(
            val years: List<AdapterItem> = emptyList(),
            val items: List<AdapterItem> = emptyList(),
            val showDummy: Boolean = false, val isLoading: Boolean = false) : WalletViewState()

    data class Balance(
            val balanceTitle: String? = null,
            val transactions: List<AdapterItem> = emptyList(),
            val isLoading: Boolean = false) : WalletViewState()

    /**
     * The three string fields have no defaults, so every BalanceFillUp needs them, while all three
     * flags start false.
     */
    data class BalanceFillUp(val minAmount: String,
                             val minToFillUpMessage: String,
                             val recommendedAmount: String,
                             val hasError: Boolean = false,
                             val isDismiss: Boolean = false,
                             val isLoading: Boolean = false) : WalletViewState()

    data class Operations(val items: List<AdapterItem> = emptyList()) : WalletViewState()
    data class Calendar(val rangeText: String = "", val items: List<AdapterItem> = emptyList()) : WalletViewState()

    /**
     * Unlike Documents or Balance, items and dummy are nullable here, so null means that kind of
     * content is absent rather than empty.
     */
    data class Requisites(
            val items: List<AdapterItem>? = null,
            val dummy: EmptyDummyItem? = null,
            val errorFieldIndex: Int? = null,
            val isEditEnabled: Boolean = false,
            val needScroll: Boolean = false
    ) : WalletViewState() {
        /**
         * Returns null without calling block when items is null; dummy is not checked, so both
         * helpers fire when both fields are set.
         */
        fun doIfData(block: (List<AdapterItem>) -> Unit) = items?.let { block(it) }

        fun doIfDummy(block: (EmptyDummyItem) -> Unit) = dummy?.let { block(it) }
    }

    data class EDIApplyForm(
            val items: List<AdapterItem>? = null,
            val dummy: EmptyDummyItem? = null,
            val hasUpdates: Boolean = false
    ) : WalletViewState() {
        fun doIfData(block: (List<AdapterItem>) -> Unit) = items?.let { block(it) }

        fun doIfDummy(block: (EmptyDummyItem) -> Unit) = dummy?.let { block(it) }
    }

    data class PaperDocumentsByMail(
            val items: List<AdapterItem>? = null,
            val dummy: EmptyDummyItem? = null,
            val hasUpdates: Boolean = false,
            val errorFieldIndex: Int? = null
    ) : WalletViewState() {
        fun doIfData(block: (List<AdapterItem>) -> Unit) = items?.let { block(it) }

        fun doIfDummy(block: (EmptyDummyItem) -> Unit) = dummy?.let { block(it) }
    }

    /**
     * No field has a default, so all ten values must be supplied, including error text even when
     * hasError is false.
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
            val buttonText: String,
            val screenType: WalletInputType
    ) : WalletViewState()
}
