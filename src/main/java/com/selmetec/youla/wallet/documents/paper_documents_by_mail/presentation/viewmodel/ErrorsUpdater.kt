/*
 * Replaces the entire errors map with the given one rather than merging it, so errors from an
 * earlier validation that are absent from the new map disappear.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.viewmodel

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model.WalletPaperDocumentsByMailData

internal class ErrorsUpdater(
        private val errors: Map<String, FieldError>
) : (WalletPaperDocumentsByMailData) -> WalletPaperDocumentsByMailData {

    override fun invoke(data: WalletPaperDocumentsByMailData): WalletPaperDocumentsByMailData {
        return data.copy(errors = errors)
    }
}
