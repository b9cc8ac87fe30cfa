/*
 * Flattens the wallet operation filter options into one list of adapter rows. Each operation gets
 * one row. Its payment-type sub-rows follow it directly, but only when that operation is the one
 * selected.
 */
package com.selmetec.youla.wallet.balance.operations.domain.mapper

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.balance.domain.model.WalletBalanceFilterData
import com.selmetec.youla.wallet.balance.domain.model.WalletTransactionsFilterOperation
import com.selmetec.youla.wallet.balance.operations.presentation.model.WalletOperationsFilterItem
import com.selmetec.youla.wallet.balance.operations.presentation.model.WalletSubOperationsFilterItem
import javax.inject.Inject

class WalletOperationsFilterAdapterItemMapper @Inject constructor() {

    /**
     * Rows keep the order of allAvailableTypes, and an empty list gives an empty result. Example:
     * operations A and B, with B selected and having payment types B1 and B2, give rows A, B, B1,
     * B2.
     */
    fun map(
        selectedData: WalletBalanceFilterData,
        allAvailableTypes: List<WalletTransactionsFilterOperation>
    ): List<AdapterItem> = mutableListOf<AdapterItem>().apply {
        allAvailableTypes.forEach { operation ->
            add(
                WalletOperationsFilterItem(
                    id = operation.type.name,
                    name = operation.name,
                    isChecked = selectedData.operationType == operation.type,
                    isEnabled = operation.isEnabled
                )
            )
            // Only the selected operation is expanded, so changing the selection changes the
            // length of the list.
            if (
                selectedData.operationType == operation.type && operation.paymentTypes.isNotEmpty()
            ) {
                // Each sub-row is checked on its own, by whether its type is in
                // selectedData.paymentTypes.
                operation.paymentTypes.forEach { type ->
                    add(
                        WalletSubOperationsFilterItem(
                            id = type.type.name,
                            name = type.name,
                            isChecked = selectedData.paymentTypes.contains(type.type),
                            isEnabled = type.isEnabled
                        )
                    )
                }
            }
        }
    }
}
