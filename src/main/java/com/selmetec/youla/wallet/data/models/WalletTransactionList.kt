/*
 * Pairs an optional filter with transactions; count is stored separately, not derived from the
 * list.
 */
package com.selmetec.youla.wallet.data.models

import com.selmetec.youla.wallet.data.WalletTransactionFilter

data class WalletTransactionList(
    val filter: WalletTransactionFilter?,
    val transactions: List<WalletTransaction> = emptyList(),
    val count: Int = 0
)
