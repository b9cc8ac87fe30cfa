/*
 * Builds the validation error shown for one requisites field, picking the message by the kind of
 * field. Only an Inn can carry a message from the caller; other kinds always use fixed string
 * resources. Any field that is not Inn, Region or Editable gets null, meaning no error is built.
 */
package com.selmetec.youla.wallet.data

import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.models.WalletRequisitesField
import javax.inject.Inject

class WalletRequisitesFieldErrorMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    fun mapOrNull(field: WalletRequisitesField<*>, errorMessage: String = ""): WalletRequisitesField.Error<*>? {
        // The when stops at the first matching branch, so an Inn or Region that is also Editable
        // gets its own message and never the generic one.
        return when {
            field is WalletRequisitesField.Inn -> {
                // A blank or default empty errorMessage falls back to the INN resource string.
                val message = if (errorMessage.isNotBlank()) {
                    errorMessage
                } else {
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_error_inn)
                }
                WalletRequisitesField.Error(field, message)
            }
            field is WalletRequisitesField.Region -> {
                val message = resourceProvider.getString(R.string.wallet_requisites_field_edit_error_region)
                WalletRequisitesField.Error(field, message)
            }
            field is WalletRequisitesField.Editable -> {
                val message = resourceProvider.getString(R.string.wallet_requisites_field_edit_error)
                WalletRequisitesField.Error(field, message)
            }
            else -> null
        }
    }
}
