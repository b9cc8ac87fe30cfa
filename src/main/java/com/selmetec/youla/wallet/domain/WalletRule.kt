/*
 * Pairs a rule type with a string-resource error text and an optional pattern.
 */
package com.selmetec.youla.wallet.domain

import androidx.annotation.StringRes

data class WalletRule(
    val type: String,
    @param:StringRes val errorTextRes: Int,
    val pattern: String? = null
)
