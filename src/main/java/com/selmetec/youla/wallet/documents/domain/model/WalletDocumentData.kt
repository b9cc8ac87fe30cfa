/*
 * Years and documents for the screen; the mapper never reads count.
 */
package com.selmetec.youla.wallet.documents.domain.model

class WalletDocumentData(
    val years: List<Int>,
    val documents: List<WalletDocument>,
    val count: Int = 0
)
