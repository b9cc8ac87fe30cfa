/*
 * Header row model for the transaction filter: the chosen date range title, whether a date is set,
 * and the chosen operation title.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import com.selmetec.youla.models.AdapterItem

data class WalletTransactionFilterItem(
        val id: String,
        val selectedDateRangeTitle: String,
        val isDateSelected: Boolean,
        val selectedOperationTitle: String
) : AdapterItem {


    override fun contentsTheSame(item: AdapterItem): Boolean  =
            this == item

    override fun itemsTheSame(item: AdapterItem): Boolean  =
            item is WalletTransactionFilterItem &&
                id == item.id

    companion object {
        /**
         * A payload constant kept on the type, so other code can use it without an instance.
         */
        const val PAYLOAD_TRANSACTION_FILTER: Int = 256
    }
}
