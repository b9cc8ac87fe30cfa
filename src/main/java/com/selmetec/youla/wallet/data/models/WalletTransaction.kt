/*
 * Models one wallet transaction: identity, amount, subject, icon and bill links, type and status,
 * with creation date and time split into nested value classes rather than one timestamp.
 */
package com.selmetec.youla.wallet.data.models

import com.selmetec.youla.type.WalletTransactionStatus
import com.selmetec.youla.type.WalletTransactionType

data class WalletTransaction(
    val id: String,
    val createdAt: Date,
    val createdAtTime: Time,
    val amount: Int,
    val subject: String,
    val iconUrl: String,
    val billUrl: String,
    val type: WalletTransactionType,
    val status: WalletTransactionStatus,
    val number: String
) {
    /**
     * Fields run year, day, month, so positional construction must pass day before month.
     */
    data class Date(
        val year: Int,
        val day: Int,
        val month: Int
    )

    data class Time(
        val hour: Int,
        val minute: Int
    )
}
