/*
 * Operation kinds the wallet filter offers; ALL is the filter default and no transaction type
 * converts to it.
 */
package com.selmetec.youla.wallet.balance.domain.model

enum class WalletOperationType {
    INCOME,
    PAYMENT,
    CORRECT,
    ALL
}
