/*
 * Holds the url attached to a document row as its meta.
 */
package com.selmetec.youla.wallet.documents.presentation.model

import com.selmetec.youla.presentation.model.AdapterItemMeta

data class WalletDocumentItemMeta(
    val url: String
) : AdapterItemMeta
