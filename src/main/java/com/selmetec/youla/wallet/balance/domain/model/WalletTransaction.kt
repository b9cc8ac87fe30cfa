/*
 * Domain model of one wallet transaction, with its creation date and time held in nested value
 * classes. The amount is a signed whole number; the amount mapper uses its sign only for
 * corrections.
 */
package com.selmetec.youla.wallet.balance.domain.model

import com.selmetec.youla.type.WalletTransactionStatus
import com.selmetec.youla.type.WalletTransactionType

class WalletTransaction(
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
     * Fields are declared year, day, month, so positional construction must follow that order, and
     * the date mapper passes month straight to Calendar.
     */
    data class Date(val year: Int, val day: Int, val month: Int)
    data class Time(val hour: Int, val minute: Int)
}
