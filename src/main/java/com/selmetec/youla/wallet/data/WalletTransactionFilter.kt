/*
 * Parcelable filter for wallet transactions, defaulting to no date range and no operations.
 */
package com.selmetec.youla.wallet.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletTransactionFilter(
    val dateRange: WalletTransactionFilterDateRange? = null,
    val operations: List<WalletTransactionFilterOperation> = listOf()
) : Parcelable
