/*
 * Parcelable tree node for an operation filter: subOperations holds children, and parentId
 * optionally names a parent.
 */
package com.selmetec.youla.wallet.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletTransactionFilterOperation(
    val id: String,
    val parentId: String? = null,
    val isEnabled: Boolean,
    val name: String,
    val subOperations: List<WalletTransactionFilterOperation> = listOf()
) : Parcelable
