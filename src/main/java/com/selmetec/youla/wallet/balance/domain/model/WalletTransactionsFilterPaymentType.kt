/*
 * Immutable filter option for one payment kind, holding its display name and enabled flag.
 */
package com.selmetec.youla.wallet.balance.domain.model

data class WalletTransactionsFilterPaymentType(
    val type: WalletPaymentType,
    val name: String,
    val isEnabled: Boolean
)
