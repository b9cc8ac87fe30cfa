/*
 * Converts transaction-type and payment-type enums into the wallet domain enums used by the
 * filter. Each listed constant maps to the domain constant of the same name, and any other value
 * yields null, so callers must handle a missing result.
 */
package com.selmetec.youla.wallet.balance.domain.model

import com.selmetec.youla.type.WalletTransactionPaymentType
import com.selmetec.youla.type.WalletTransactionType

/**
 * Only income, payment and correction are mapped; WalletOperationType.ALL is never returned here,
 * and other transaction types give null.
 */
fun WalletTransactionType.toType(): WalletOperationType? {
    return when (this) {
        WalletTransactionType.INCOME -> WalletOperationType.INCOME
        WalletTransactionType.PAYMENT -> WalletOperationType.PAYMENT
        WalletTransactionType.CORRECT -> WalletOperationType.CORRECT
        else -> null
    }
}

/**
 * All six domain payment kinds are covered one to one; any further constant of the source enum
 * returns null.
 */
fun WalletTransactionPaymentType.toType(): WalletPaymentType? {
    return when (this) {
        WalletTransactionPaymentType.VAS_PACKAGE_PAY -> WalletPaymentType.VAS_PACKAGE_PAY
        WalletTransactionPaymentType.PRODUCT_LIMIT_BUY -> WalletPaymentType.PRODUCT_LIMIT_BUY
        WalletTransactionPaymentType.TARIFF_BUY -> WalletPaymentType.TARIFF_BUY
        WalletTransactionPaymentType.TARIFF_AUTO_PAY -> WalletPaymentType.TARIFF_AUTO_PAY
        WalletTransactionPaymentType.TURBO_PREMIUM -> WalletPaymentType.TURBO_PREMIUM
        WalletTransactionPaymentType.BOOST -> WalletPaymentType.BOOST
        else -> null
    }
}
