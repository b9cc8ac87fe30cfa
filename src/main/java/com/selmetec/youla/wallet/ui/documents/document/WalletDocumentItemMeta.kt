/*
 * Meta for a document row; a click sends out its url.
 */
package com.selmetec.youla.wallet.ui.documents.document

import com.selmetec.youla.models.list.AdapterItemMeta

data class WalletDocumentItemMeta(
    val url: String,
) : AdapterItemMeta
