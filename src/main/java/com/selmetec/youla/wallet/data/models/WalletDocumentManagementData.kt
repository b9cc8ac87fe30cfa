/*
 * Pairs a wallet's document management connection status with an optional operator title and EDO
 * id.
 */
package com.selmetec.youla.wallet.data.models

data class WalletDocumentManagementData(
    val walletId: String?,
    val status: DocumentManagementConnectionStatus, // Connection status
    val operatorTitle: String? = null,
    val edoId: String? = null
)
