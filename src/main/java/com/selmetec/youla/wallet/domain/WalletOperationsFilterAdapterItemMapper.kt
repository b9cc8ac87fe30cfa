/*
 * Turns a wallet filter state into a flat adapter list: an "all" row first, then one row per
 * operation, with sub-operation rows inserted only under the single operation that ends up
 * checked. Which rows are checked depends on how many keys selectedOperations holds.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.WalletTransactionFilterOperation
import com.selmetec.youla.wallet.ui.balance.operations.WalletOperationsFilterItem
import com.selmetec.youla.wallet.ui.balance.operations.WalletSubOperationsFilterItem
import javax.inject.Inject

class WalletOperationsFilterAdapterItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Example: selected {B: [b1]} with operations [A, B, C], all enabled, gives "all" off, A off,
     * B on followed by B's sub-rows with b1 on, and C off. An empty map, or one with two or more
     * keys, leaves only "all" checked.
     */
    fun map(data: Data): List<AdapterItem> = ArrayList<AdapterItem>().apply {
        // True when exactly one operation is selected; the "all" item is checked otherwise
        val allSelected = data.selectedOperations.size <= 1 && data.selectedOperations.isNotEmpty()
        add(
            WalletOperationsFilterItem(
                id = "all",
                name = resourceProvider.getString(R.string.wallet_balance_transaction_filter_all_operations),
                isChecked = !allSelected,
                isEnabled = true
            )
        )

        // When allSelected is false, every operation row comes out unchecked. Because the previous
        // value is negated at each step, a row right after a checked row is never checked.
        var subOperationExpanded = !allSelected
        data.operations.forEach { operation ->
            subOperationExpanded = !subOperationExpanded && allSelected &&
                operation.isEnabled && data.selectedOperations.get(operation) != null
            add(
                WalletOperationsFilterItem(
                    id = operation.id,
                    name = operation.name,
                    isChecked = subOperationExpanded,
                    isEnabled = operation.isEnabled
                )
            )
            if (subOperationExpanded) {
                operation.subOperations.forEach { subOperation ->
                    add(
                        WalletSubOperationsFilterItem(
                            id = subOperation.id,
                            name = subOperation.name,
                            isChecked = if (subOperation.isEnabled) {
                                // Expansion already required the operation's key, so this lookup
                                // finds its list. Disabled sub-operations stay unchecked even if
                                // they are listed.
                                data.selectedOperations.get(operation)?.contains(subOperation).orFalse()
                            } else {
                                false
                            },
                            isEnabled = subOperation.isEnabled
                        )
                    )
                }
            }
        }
    }

    class Data(
        val selectedOperations: Map<WalletTransactionFilterOperation, List<WalletTransactionFilterOperation>>,
        val operations: List<WalletTransactionFilterOperation> = emptyList()
    )
}
