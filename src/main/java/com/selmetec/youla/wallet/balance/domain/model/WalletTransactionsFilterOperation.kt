/*
 * Immutable filter option for one operation kind, with a display name, an enabled flag and nested
 * payment options, empty by default.
 */
package com.selmetec.youla.wallet.balance.domain.model

data class WalletTransactionsFilterOperation(
    val type: WalletOperationType,
    val isEnabled: Boolean,
    val name: String,
    val paymentTypes: List<WalletTransactionsFilterPaymentType> = emptyList()
)
