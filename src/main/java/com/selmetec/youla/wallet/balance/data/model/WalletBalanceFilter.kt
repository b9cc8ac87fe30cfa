/*
 * Carries the date range, transaction types and payment types that the mapper builds, as one
 * request filter.
 */
package com.selmetec.youla.wallet.balance.data.model

import com.selmetec.youla.type.WalletTransactionPaymentType
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.WalletTransactionsDateInput

class WalletBalanceFilter(
    val dateRange: WalletTransactionsDateInput,
    val operationTypes: List<WalletTransactionType>,
    val paymentTypes: List<WalletTransactionPaymentType>,
)
