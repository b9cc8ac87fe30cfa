/*
 * Parcelable state of an EDI apply form: the entered operator and EDI ids, flags, the operators to
 * choose from, and per-field errors keyed by string.
 */
package com.selmetec.youla.wallet.documents.edi_apply.domain.model

import android.os.Parcelable
import com.selmetec.youla.domain.model.field.FieldError
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletEDIData(
        val isActive: Boolean = false,
        val isLoadedDataNotNull : Boolean = false,
        val walletId: String? = null,
        val ediId: String = "",
        val operatorId: String = "",
        val errors: Map<String, FieldError> = mapOf(),
        val operators: List<WalletOperator> = listOf()
) : Parcelable {

        /**
         * True when the map holds at least one entry; the default empty map means no error.
         */
        val hasError : Boolean
                get() = errors.isEmpty().not()
}
