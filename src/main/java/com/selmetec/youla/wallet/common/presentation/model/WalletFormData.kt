/*
 * Bundles form rows with an optional index of a field in error.
 */
package com.selmetec.youla.wallet.common.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class WalletFormData(
    val items: List<AdapterItem>,
    val errorFieldIndex: Int? = null,
)
