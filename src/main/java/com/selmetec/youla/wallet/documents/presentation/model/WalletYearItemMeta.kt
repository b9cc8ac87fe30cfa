/*
 * Holds the year number attached to a year row as its meta.
 */
package com.selmetec.youla.wallet.documents.presentation.model

import com.selmetec.youla.presentation.model.AdapterItemMeta

data class WalletYearItemMeta(
    val year: Int
) : AdapterItemMeta
