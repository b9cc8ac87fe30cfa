/*
 * Holds wallet transactions in memory; callers append to it, read it back as a list copy and clear
 * it, with one instance per WalletScope.
 */
package com.selmetec.youla.wallet.balance.data.cache

import com.selmetec.youla.di.scope.payments.WalletScope
import com.selmetec.youla.wallet.balance.domain.model.WalletTransaction
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject

@WalletScope
class WalletTransactionsCache @Inject constructor() {

    /**
     * Duplicates (by equals) are dropped, insertion order is kept, and each write copies the
     * array, so a read sees either all of an add or none of it.
     */
    private val cachedTransactions = CopyOnWriteArraySet<WalletTransaction>()

    fun addTransactions(transactions: List<WalletTransaction>) {
        cachedTransactions.addAll(transactions)
    }

    fun clearTransactions() = cachedTransactions.clear()

    fun getTransactions(): List<WalletTransaction> = cachedTransactions.toList()
}
