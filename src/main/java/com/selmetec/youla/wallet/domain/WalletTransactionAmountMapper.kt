/*
 * Formats a transaction amount as signed text, using its type to pick the sign and its absolute
 * value for the digits.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.models.WalletTransaction
import javax.inject.Inject
import kotlin.math.absoluteValue

class WalletTransactionAmountMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val costFormatter: CostFormatter
) {
    fun map(transaction: WalletTransaction) = with(transaction) {
        val sign = when (type) {
            WalletTransactionType.INCOME -> "+"
            WalletTransactionType.PAYMENT -> "-"
            // CORRECT takes its sign from the amount: 5 gives +, while 0 or -5 give -; any other
            // type gets no sign.
            WalletTransactionType.CORRECT -> if (amount > 0) "+" else "-"
            else -> ""
        }
        // Zero bypasses the cost formatter and becomes 0 plus the short roubles string; other
        // amounts are formatted from their magnitude as a Long.
        val formattedAmount = if (amount.absoluteValue == 0)
            "0${resourceProvider.getString(R.string.roubles_short)}"
        else costFormatter.priceFormatter.format(amount.absoluteValue.toLong(), false)
        "$sign$formattedAmount"
    }
}
