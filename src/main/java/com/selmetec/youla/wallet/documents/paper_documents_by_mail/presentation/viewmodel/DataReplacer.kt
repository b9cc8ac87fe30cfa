/*
 * Ignores the incoming data and returns newData unchanged, so passing it to updateData swaps the
 * whole form state for a freshly loaded result.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.viewmodel

import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model.WalletPaperDocumentsByMailData

internal class DataReplacer(
        private val newData: WalletPaperDocumentsByMailData
) : (WalletPaperDocumentsByMailData) -> WalletPaperDocumentsByMailData {

    override fun invoke(data: WalletPaperDocumentsByMailData): WalletPaperDocumentsByMailData {
        return newData
    }
}
