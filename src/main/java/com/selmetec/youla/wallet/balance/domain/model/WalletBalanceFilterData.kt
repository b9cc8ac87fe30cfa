/*
 * Mutable holder for the wallet balance filter, with an optional millis date range, an operation
 * type defaulting to ALL and a selected payment-type list.
 */
package com.selmetec.youla.wallet.balance.domain.model

class WalletBalanceFilterData(
    var dateFrom: Long? = null,
    var dateTo: Long? = null,
    var operationType: WalletOperationType = WalletOperationType.ALL,
    var paymentTypes: MutableList<WalletPaymentType> = mutableListOf()
)
