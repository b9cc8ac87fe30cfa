/*
 * Holds the form state for requesting paper documents by mail: recipient name, postal address,
 * phone, per-field errors keyed by string, and mode flags. It is Parcelable, so the whole state
 * can be put in a Bundle.
 */
package com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.domain.model

import android.os.Parcelable

import com.selmetec.youla.models.FieldError

import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletPaperDocumentsByMailData constructor(
    val walletId: String? = null,
    val surname: String = "",
    val name: String = "",
    val patronymic: String = "",
    val city: String = "",
    val zip: String = "",
    val street: String = "",
    val house: String = "",
    val office: String = "",
    val phone: String = "",
    val errors: Map<String, FieldError> = emptyMap(),
    val isEditMode: Boolean = false,
    val isActive: Boolean = false,
    val isLoadedDataNotNull: Boolean = false
) : Parcelable {
    /**
     * True as soon as errors has any entry, whatever that FieldError holds.
     */
    val hasError: Boolean
        get() = errors.isNotEmpty()
}
