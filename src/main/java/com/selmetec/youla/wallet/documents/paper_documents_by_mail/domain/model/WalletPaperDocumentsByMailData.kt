/*
 * Holds the state of the form for ordering paper documents by mail as a parcelable value: name
 * parts, postal address and phone, all empty strings by default, plus per-field errors and screen
 * flags.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model

import android.os.Parcelable
import com.selmetec.youla.domain.model.field.FieldError
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletPaperDocumentsByMailData(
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
     * True as soon as errors has any key, whatever its FieldError value is.
     */
    val hasError: Boolean
        get() = errors.isNotEmpty()
}
