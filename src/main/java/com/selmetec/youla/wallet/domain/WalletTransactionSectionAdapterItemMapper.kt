/*
 * Wraps a transaction date, formatted by WalletTransactionDateMapper, in a section header item for
 * the list.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.data.models.WalletTransaction
import com.selmetec.youla.wallet.ui.balance.transactions.WalletTransactionSectionItem
import javax.inject.Inject

class WalletTransactionSectionAdapterItemMapper @Inject constructor(
    private val walletTransactionDateMapper: WalletTransactionDateMapper
) {

    fun map(date: WalletTransaction.Date): AdapterItem = WalletTransactionSectionItem(walletTransactionDateMapper.map(date))

}
