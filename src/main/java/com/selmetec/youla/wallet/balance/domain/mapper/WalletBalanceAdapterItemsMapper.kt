/*
 * Builds the full adapter item list for the wallet balance screen from one page of transactions.
 * The list always begins with a balance header, a history section title, a filter row and a send
 * row. After these come either an empty placeholder or date sections, each followed by that date's
 * transactions. The formatted balance is returned with the items in WalletViewState.Balance, while
 * date-range titles, per-date titles and transaction rows come from the injected mappers.
 */
package com.selmetec.youla.wallet.balance.domain.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.data.model.WalletTransactionsData
import com.selmetec.youla.wallet.balance.domain.model.WalletBalanceFilterData
import com.selmetec.youla.wallet.balance.domain.model.WalletTransaction
import com.selmetec.youla.wallet.balance.domain.model.WalletTransactionsFilterOperation
import com.selmetec.youla.wallet.balance.presentation.model.WalletBalanceHeaderItem
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionFilterItem
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionSectionItem
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionSendItem
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as YdsR
import com.selmetec.youla.core.R as CoreR

class WalletBalanceAdapterItemsMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val costFormatter: CostFormatter,
    private val transactionAdapterItemMapper: WalletTransactionAdapterItemMapper,
    private val dateTitleMapper: WalletTransactionRangeDateTitleMapper,
    private val dateMapper: WalletTransactionDateMapper
) {

    fun map(
        data: WalletTransactionsData,
        wallet: Wallet,
        allAvailableOperations: List<WalletTransactionsFilterOperation>,
        filterData: WalletBalanceFilterData
    ): WalletViewState.Balance {
        val items = mutableListOf<AdapterItem>()

        // Formatted once and reused for both the header item and the returned state.
        val formattedBalance = formatBalance(wallet.balance)
        items += WalletBalanceHeaderItem(formattedBalance)
        items += WalletTransactionSectionItem(
            title = resourceProvider.getString(R.string.wallet_balance_title_history_operation),
            top = YdsR.dimen.yds_dp4,
            bottom = YdsR.dimen.yds_dp12
        )

        items += createFilterItem(filterData = filterData, allAvailableOperations = allAvailableOperations)
        items += WalletTransactionSendItem()
        // An empty page shows a single placeholder in place of any date sections.
        if (data.transactions.isEmpty()) {
            items += buildEmptyTransactionsReplacement()
        } else {
            // groupBy keeps the order in which each date first appears, so sections follow the
            // order the repository returns. Transactions with the same date still form one section
            // even when they are not adjacent.
            val groupedTransactions = data.transactions.groupBy { it.createdAt }
            items += buildItems(groupedTransactions)

        }

        return WalletViewState.Balance(formattedBalance, items)
    }

    private fun buildItems(groupedTransactions: Map<WalletTransaction.Date, List<WalletTransaction>>): List<AdapterItem> =
        mutableListOf<AdapterItem>().apply {
            // Each date produces a section header followed by its transactions; the lookup by key
            // always finds a value here, since the keys come from the same map.
            groupedTransactions.keys.forEach { date ->
                add(createSectionItem(date = date))
                groupedTransactions[date]?.let { transactions -> addAll(transactionAdapterItemMapper.map(transactions)) }
            }
        }

    private fun createSectionItem(date: WalletTransaction.Date): AdapterItem {
        return WalletTransactionSectionItem(title = dateMapper.map(date))
    }

    private fun buildEmptyTransactionsReplacement(): AdapterItem = EmptyDummyItem(
        /*image = */ YdsR.drawable.pic_no_operation,
        /*title = */ resourceProvider.getString(R.string.wallet_balance_transactions_empty_title),
        /*body = */ resourceProvider.getString(R.string.wallet_transaction_empty_period_subtitle)
    )


    private fun createFilterItem(
        filterData: WalletBalanceFilterData,
        allAvailableOperations: List<WalletTransactionsFilterOperation>
    ): AdapterItem {
        // A range exists only when a start date is set; an end date without a start date is
        // ignored.
        val filterDates = filterData.dateFrom
            ?.let { Pair(it.toLong(), filterData.dateTo) }
        val filterRange = filterDates
            ?.let { (dateFrom, dateTo) ->
                if (dateTo == null) dateTitleMapper.map(from = dateFrom, to = dateFrom)
                else dateTitleMapper.map(from = dateFrom, to = dateTo)
            }
            ?: resourceProvider.getString(R.string.wallet_transaction_filter_select_period)

        // first throws NoSuchElementException when no operation matches the selected type, so the
        // operations list must contain the current filter's type.
        val filterOperation = allAvailableOperations
            .first { operation -> operation.type == filterData.operationType }
            .name
        // Only a date range counts as applied; the operation choice does not affect the icon or
        // its tint.
        val isFilterApplied = filterDates != null
        return WalletTransactionFilterItem(
            id = FILTER_TRANSACTION_ID,
            selectedDateRangeTitle = filterRange,
            isDateSelected = isFilterApplied,
            selectedOperationTitle = filterOperation,
            dateActionIcon = if (isFilterApplied) YdsR.drawable.ic_close_big_24 else YdsR.drawable.ic_link_24,
            dateActionIconTint = if (isFilterApplied) YdsR.color.icon_primary else YdsR.color.icon_hint
        )
    }

    /**
     * A zero balance skips the price formatter and is shown as 0 followed by the roubles_short
     * string; any other value goes through the price formatter with false as its second argument.
     */
    private fun formatBalance(balance: Int): String =
        if (balance == 0) "${balance}${resourceProvider.getString(CoreR.string.roubles_short)}"
        else costFormatter.priceFormatter.format(balance.toLong(), false)

    private companion object {
        private const val FILTER_TRANSACTION_ID = "filter_transaction_id"
    }
}
