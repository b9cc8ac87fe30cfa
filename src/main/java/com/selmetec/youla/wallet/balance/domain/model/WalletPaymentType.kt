/*
 * Payment kinds the wallet filter offers, each reached from the same-named transaction payment
 * type in the conversion functions.
 */
package com.selmetec.youla.wallet.balance.domain.model

enum class WalletPaymentType {
    VAS_PACKAGE_PAY,
    PRODUCT_LIMIT_BUY,
    TARIFF_BUY,
    TARIFF_AUTO_PAY,
    TURBO_PREMIUM,
    BOOST
}
