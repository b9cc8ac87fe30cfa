/*
 * Turns one list of transactions into row items, each with its subject, icon, formatted amount and
 * a colour chosen by type and status. The first and last rows of the list are flagged for rounded
 * top and bottom corners, so each call should receive a single date group, as the balance mapper
 * passes it.
 */
package com.selmetec.youla.wallet.balance.domain.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.type.WalletTransactionStatus
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.wallet.balance.domain.model.WalletTransaction
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionItem
import javax.inject.Inject

class WalletTransactionAdapterItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val amountMapper: WalletTransactionAmountMapper
) {

    fun map(transactions: List<WalletTransaction>): List<AdapterItem> =
        transactions.mapIndexed { index, transaction ->
            WalletTransactionItem(
                id = transaction.id,
                title = transaction.subject,
                iconUrl = transaction.iconUrl,
                amountText = amountMapper.map(transaction),
                amountTextColor = resourceProvider.getColor(resolveTextColor(transaction)),
                isAmountInProgress = transaction.type == WalletTransactionType.INCOME
                        && (transaction.status == WalletTransactionStatus.IN_PROGRESS
                        || transaction.status == WalletTransactionStatus.INITIAL),
                isRoundedTop = index == 0,
                isRoundedBottom = index == transactions.size - 1
            )
        }

    private fun resolveTextColor(transaction: WalletTransaction): Int = when {
        // Order matters: the pending-income case must come before the plain INCOME case, or
        // pending income would take the success colour. CORRECT uses the warning colour, and every
        // other type uses the primary text colour.
        transaction.type == WalletTransactionType.INCOME
                && (transaction.status == WalletTransactionStatus.IN_PROGRESS
                || transaction.status == WalletTransactionStatus.INITIAL) -> R.color.text_hint

        transaction.type == WalletTransactionType.INCOME -> R.color.text_success
        transaction.type == WalletTransactionType.CORRECT -> R.color.text_warning
        else -> R.color.text_primary
    }

}
