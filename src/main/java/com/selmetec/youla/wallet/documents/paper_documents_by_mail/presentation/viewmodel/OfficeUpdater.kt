/*
 * Sets the office field to the typed value and drops only the error stored under slug, through
 * model.removeError, leaving every other field and error as it was.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.viewmodel

import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model.WalletPaperDocumentsByMailData

internal class OfficeUpdater(
        private val value: String,
        private val model: WalletPaperDocumentsByMailViewModel,
        private val slug: String
) : (WalletPaperDocumentsByMailData) -> WalletPaperDocumentsByMailData {

    override fun invoke(data: WalletPaperDocumentsByMailData): WalletPaperDocumentsByMailData {
        return data.copy(office = value, errors = model.removeError(data, slug))
    }
}
