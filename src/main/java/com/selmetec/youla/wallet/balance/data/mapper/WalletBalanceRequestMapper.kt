/*
 * Turns the screen-level filter data into the request filter made of the generated GraphQL types.
 * It resolves the operation type into a list of transaction types, turns the millisecond dates
 * into a range in seconds, and maps payment types by enum name.
 */
package com.selmetec.youla.wallet.balance.data.mapper

import com.selmetec.youla.utils.datetime.setEndOfDayTime
import com.selmetec.youla.type.WalletTransactionPaymentType
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.WalletTransactionsDateInput
import com.selmetec.youla.wallet.balance.data.model.WalletBalanceFilter
import com.selmetec.youla.wallet.balance.domain.model.WalletBalanceFilterData
import com.selmetec.youla.wallet.balance.domain.model.WalletOperationType
import com.apollographql.apollo.api.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WalletBalanceRequestMapper @Inject constructor() {

    fun getFilter(filterData: WalletBalanceFilterData): WalletBalanceFilter {
        // ALL becomes every generated transaction type except the UNKNOWN__ placeholder.
        val operationTypes = if (filterData.operationType == WalletOperationType.ALL) {
            WalletTransactionType.values()
                    .filter { it != WalletTransactionType.UNKNOWN__ }
        } else {
            // The lookup goes by enum name; if it gives null, listOfNotNull leaves an empty list.
            listOfNotNull(
                    WalletTransactionType.safeValueOf(
                            filterData.operationType.name,
                    ),
            )
        }
        // When only dateFrom is set, the upper bound falls back to it, so the range covers that
        // single day.
        val dateTo = filterData.dateTo ?: filterData.dateFrom
        // The end of day is moved to seconds, which truncates: 1_700_000_000_999 ms gives
        // 1_700_000_000 s.
        val dateToSeconds = dateTo
                ?.let { setEndOfDayTime(it) }
                ?.let { TimeUnit.MILLISECONDS.toSeconds(it) }

        val dateFromSeconds = filterData.dateFrom?.let { TimeUnit.MILLISECONDS.toSeconds(it) }

        // Both bounds are wrapped as present even when their value is null.
        val dateRange = WalletTransactionsDateInput(
                Optional.present(dateFromSeconds),
                Optional.present(dateToSeconds),
        )
        val paymentTypeList = filterData.paymentTypes.map {
            WalletTransactionPaymentType.safeValueOf(it.name)
        }
        return WalletBalanceFilter(dateRange, operationTypes, paymentTypeList)
    }
}
