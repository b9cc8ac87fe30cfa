/*
 * Turns a wallet transaction into a signed amount string: a sign picked from the transaction type,
 * followed by the absolute amount run through the injected price formatter, or a plain zero with
 * the short rouble suffix from resources.
 */
package com.selmetec.youla.wallet.balance.domain.mapper

import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.wallet.balance.domain.model.WalletTransaction
import javax.inject.Inject
import kotlin.math.abs

class WalletTransactionAmountMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val costFormatter: CostFormatter
) {

    fun map(transaction: WalletTransaction): String {
        val operator = when (transaction.type) {
            WalletTransactionType.INCOME -> "+"
            WalletTransactionType.PAYMENT -> "-"
            // For corrections the sign follows the amount itself, so 150 gives "+" and -150 gives
            // "-", while 0 falls to "-"; types other than the three listed get no sign.
            WalletTransactionType.CORRECT -> if (transaction.amount > 0) "+" else "-"
            else -> ""
        }
        // The absolute value is taken so the sign comes only from the operator above; for -150 the
        // formatter receives 150.
        val amount = abs(transaction.amount)
        val formattedAmount = if (amount == 0) "0${resourceProvider.getString(R.string.roubles_short)}"
            else costFormatter.priceFormatter.format(amount.toLong(), false)
        return "$operator$formattedAmount"
    }
}
