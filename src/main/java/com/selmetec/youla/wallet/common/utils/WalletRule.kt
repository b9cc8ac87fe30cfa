/*
 * Pairs a rule type with an error string resource and optional pattern.
 */
package com.selmetec.youla.wallet.common.utils

data class WalletRule(
    val type: String,
    val errorTextRes: Int,
    val pattern: String? = null
)
