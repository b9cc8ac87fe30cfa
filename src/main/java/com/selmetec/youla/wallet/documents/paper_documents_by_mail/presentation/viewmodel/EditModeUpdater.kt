/*
 * Returns a copy of the data with only isEditMode changed; unlike the field updaters, it leaves
 * the errors map untouched.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.presentation.viewmodel

import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model.WalletPaperDocumentsByMailData

internal class EditModeUpdater(
        private val editMode: Boolean
) : (WalletPaperDocumentsByMailData) -> WalletPaperDocumentsByMailData {

    override fun invoke(data: WalletPaperDocumentsByMailData): WalletPaperDocumentsByMailData {
        return data.copy(isEditMode = editMode)
    }
}
