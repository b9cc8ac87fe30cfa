/*
 * Serves the wallet transaction screens: paging and e-mail export pass straight to
 * WalletActiveRepository, while display builds a list where each creation date's header is
 * followed by that date's rows. Detail popups combine subject, formatted amount and a date-time
 * string. The same date mapper formats both headers and popups, so they show one date format.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.SendTransactionsToEmailMutation
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.WalletActiveRepository
import com.selmetec.youla.wallet.data.WalletTransactionFilter
import com.selmetec.youla.wallet.data.models.WalletTransaction
import com.selmetec.youla.wallet.data.models.WalletTransactionList
import io.reactivex.Single
import javax.inject.Inject

class WalletTransactionsInteractor @Inject constructor(
        private val walletActiveRepository: WalletActiveRepository,
        private val adapterItemMapper: WalletTransactionAdapterItemMapper,
        private val sectionAdapterItemMapper: WalletTransactionSectionAdapterItemMapper,
        private val resourceProvider: ResourceProvider,
        private val walletTransactionAmountMapper: WalletTransactionAmountMapper,
        private val walletTransactionDateMapper: WalletTransactionDateMapper) {

    /**
     * Forwards offset, limit and the optional filter unchanged; a null filter is passed on as
     * null.
     */
    fun getTransactions(offset: Int, limit: Int, filter: WalletTransactionFilter? = null): Single<WalletTransactionList> =
            walletActiveRepository.getTransactions(offset, limit, filter)

    /**
     * The repository takes its arguments in a different order: filter, email, then walletId.
     */
    fun sendTransactionsToEmail(walletId: String, email: String, filter: WalletTransactionFilter?): Single<SendTransactionsToEmailMutation.Data> =
        walletActiveRepository.sendTransactionsToEmail(filter, email, walletId)

    /**
     * mutableMapOf keeps insertion order, so groups follow each date's first appearance; for dates
     * A, B, A the result is A=[first, third], B=[second]. Grouping relies on
     * WalletTransaction.Date equality.
     */
    private fun groupTransactionsByDate(transactions: WalletTransactionList)
            : Map<WalletTransaction.Date, List<WalletTransaction>> {
        val map = mutableMapOf<WalletTransaction.Date, MutableList<WalletTransaction>>()
        transactions.transactions.forEach { item ->
            val date = item.createdAt
            map.getOrPut(date) { mutableListOf() }.add(item)
        }

        return map
    }

    private fun buildGroupedItems(transactions: Map<WalletTransaction.Date, List<WalletTransaction>>)
            : MutableList<AdapterItem> {
        return toAdapterItems(transactions)
    }

    /**
     * Everything runs at subscription on the subscribing thread, since no scheduler is applied
     * here.
     */
    fun getAdapterItemsGroupedByDate(transactions: WalletTransactionList): Single<List<AdapterItem>>
            = Single.just(transactions)
            .map(this::groupTransactionsByDate)
            .map(this::buildGroupedItems)

    /**
     * fromCallable delays building the detail until subscription, and an exception from the
     * mappers arrives as the Single's error.
     */
    fun getTransactionDetail(transaction: WalletTransaction): Single<TransactionDetailResult>
            = Single.fromCallable { createTransactionDetail(transaction) }

    private fun createTransactionDetail(transaction: WalletTransaction): TransactionDetailResult {
        // The title is the subject and the formatted amount on two lines.
        val sb = buildString {
            append(transaction.subject)
            append("\n")
            append(walletTransactionAmountMapper.map(transaction))
        }

        // The string resource gets the formatted date, the hour and the minute as its three format
        // arguments, in that order.
        return TransactionDetailResult(title = sb,
                transactionDate = resourceProvider.getString(R.string.wallet_balance_fill_up_popup_date_time,
                        walletTransactionDateMapper.map(transaction.createdAt),
                        transaction.createdAtTime.hour,
                        transaction.createdAtTime.minute),
                billUrl = transaction.billUrl,
                iconUrl = transaction.iconUrl,
                transactionId = transaction.id)
    }

    private fun toAdapterItems(grouped: Map<WalletTransaction.Date, List<WalletTransaction>>)
            : MutableList<AdapterItem>
            = mutableListOf<AdapterItem>().apply {
                grouped.keys.forEach { key ->
                    add(sectionAdapterItemMapper.map(key))
                    // The key comes from grouped itself, so the lookup finds a list; the elvis
                    // return only handles the nullable get, after the header was already added.
                    val items = grouped[key] ?: return@forEach
                    addAll(adapterItemMapper.map(items))
                }
            }

    /**
     * Popup content handed to the caller; every field is a non-null string.
     */
    class TransactionDetailResult(val title: String,
                                  val transactionDate: String,
                                  val billUrl: String,
                                  val iconUrl: String,
                                  val transactionId: String)

}
