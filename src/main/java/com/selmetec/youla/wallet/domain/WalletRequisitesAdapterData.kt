/*
 * Bundles requisites adapter items with the nullable nextErrorItemIndex and innMaxLength.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.models.AdapterItem

data class WalletRequisitesAdapterData(
    val items: List<AdapterItem>,
    val nextErrorItemIndex: Int? = null,
    val innMaxLength: Int
)
