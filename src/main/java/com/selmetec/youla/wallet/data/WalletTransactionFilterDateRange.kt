/*
 * Parcelable range holding dateFrom and dateTo as Long values.
 */
package com.selmetec.youla.wallet.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletTransactionFilterDateRange(
    val dateFrom: Long,
    val dateTo: Long
) : Parcelable
