/*
 * Builds the filter bar item for the transaction list from the chosen period and operations: a
 * date-range title, whether a period is picked, and an operation title.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.WalletTransactionFilterOperation
import com.selmetec.youla.wallet.ui.balance.transactions.WalletTransactionFilterItem
import javax.inject.Inject

class WalletTransactionFilterAdapterItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dateTitleMapper: WalletTransactionRangeDateTitleMapper
) {

    fun map(data: Data): AdapterItem {
        val selectedRange = data.selectedRange
        // With a range, the title comes from the range title mapper using both ends; without one,
        // the "select period" prompt string is shown.
        val title = selectedRange?.let { dateTitleMapper.map(it.first, it.second) }
            ?: resourceProvider.getString(R.string.wallet_transaction_filter_select_period)

        val active = data.selectedRange != null

        // Only keys count and their lists are ignored: zero or two or more keys give the "all
        // operations" string, while exactly one key gives that key's name.
        val operationsName = if (data.selectedOperations.isEmpty() || data.selectedOperations.keys.size > 1) {
            resourceProvider.getString(R.string.wallet_balance_transaction_filter_all_operations)
        } else data.selectedOperations.keys.first().name

        return WalletTransactionFilterItem(
            id = data.id,
            selectedDateRangeTitle = title,
            isDateSelected = active,
            selectedOperationTitle = operationsName
        )
    }

    /**
     * Input for map; selectedRange holds start and end in epoch milliseconds and is null when no
     * period is chosen.
     */
    class Data(
        val id: String,
        val selectedOperations: Map<WalletTransactionFilterOperation, List<WalletTransactionFilterOperation>>,
        val selectedRange: Pair<Long, Long>? = null
    )

}
