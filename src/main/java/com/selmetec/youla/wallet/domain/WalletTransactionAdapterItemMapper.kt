/*
 * Turns a list of wallet transactions into adapter rows. It delegates the amount text to
 * WalletTransactionAmountMapper and derives each row's text color and pending flag from the
 * transaction's type and status. Position in the list decides which rows get rounded top or bottom
 * corners.
 */
package com.selmetec.youla.wallet.domain

import androidx.annotation.ColorRes
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.type.WalletTransactionStatus
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.models.WalletTransaction
import com.selmetec.youla.wallet.ui.balance.transactions.WalletTransactionItem
import javax.inject.Inject

class WalletTransactionAdapterItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val walletTransactionAmountMapper: WalletTransactionAmountMapper
) {
    @ColorRes
    private fun getTransactionColorRes(transaction: WalletTransaction): Int =
        when (transaction.type to transaction.status) {
            WalletTransactionType.INCOME to WalletTransactionStatus.IN_PROGRESS,
            WalletTransactionType.INCOME to WalletTransactionStatus.INITIAL -> {
                R.color.text_hint
            }
            WalletTransactionType.INCOME to transaction.status -> R.color.text_success
            WalletTransactionType.CORRECT to transaction.status -> R.color.text_warning
            else -> R.color.text_primary
        }

    fun map(transactions: List<WalletTransaction>): List<AdapterItem> =
        transactions.mapIndexed { index, transaction ->
            WalletTransactionItem(
                transaction.id,
                transaction.subject,
                transaction.iconUrl,
                walletTransactionAmountMapper.map(transaction),
                resourceProvider.getColor(getTransactionColorRes(transaction)),
                transaction.type == WalletTransactionType.INCOME &&
                        (transaction.status == WalletTransactionStatus.IN_PROGRESS ||
                                transaction.status == WalletTransactionStatus.INITIAL),
                isRoundedTop = index == 0,
                isRoundedBottom = index == transactions.size - 1
            )
        }
}
