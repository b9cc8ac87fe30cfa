/*
 * Form rows to display, plus an optional error field index that is null by default.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.models.AdapterItem

data class WalletFormData(
    val items: List<AdapterItem>,
    val errorFieldIndex: Int? = null
)
