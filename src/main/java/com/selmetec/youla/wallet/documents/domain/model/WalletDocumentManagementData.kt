/*
 * Document-management connection info; the documents mapper reads only status to choose its card.
 */
package com.selmetec.youla.wallet.documents.domain.model

data class WalletDocumentManagementData(
    val walletId: String?,
    val status: DocumentManagementConnectionStatus,
    val operatorTitle: String? = null,
    val edoId: String? = null
)
