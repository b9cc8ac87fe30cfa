/*
 * Holds the parcelable state of the EDI form: the entered ids, the loaded operator list and the
 * field errors, keyed by the mapper's alias constants. The extension functions turn this state
 * into alias/value pairs or into a WalletEdoDataInput.
 */
package com.selmetec.youla.wallet.ui.documents.edi_apply.domain.model

import android.os.Parcelable
import com.selmetec.youla.models.FieldError
import com.selmetec.youla.type.WalletEdoDataInput
import com.selmetec.youla.wallet.data.models.WalletOperator
import com.selmetec.youla.wallet.ui.documents.edi_apply.domain.mapper.ALIAS_FIELD_EDI_ID
import com.selmetec.youla.wallet.ui.documents.edi_apply.domain.mapper.ALIAS_FIELD_OPERATOR_ID
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletEDIData(
    val isActive: Boolean = false,
    val isLoadedDataNotNull: Boolean = false,
    val walletId: String? = null,
    val ediId: String = "",
    val operatorId: String = "",
    val errors: Map<String, FieldError> = emptyMap(),
    val operators: List<WalletOperator> = emptyList()
) : Parcelable {
    /**
     * True as soon as errors has any entry, even one whose text is blank. The mapper checks each
     * row's text for blankness instead.
     */
    val hasError: Boolean
        get() = errors.isNullOrEmpty().not()
}

/**
 * The operator pair comes first here, the reverse of the mapper's row order.
 */
fun WalletEDIData.toPairs() : List<Pair<String, String>> = listOf(
        ALIAS_FIELD_OPERATOR_ID to operatorId,
        ALIAS_FIELD_EDI_ID to ediId
)

/**
 * ediId is passed as the input's edoId.
 */
fun WalletEDIData.toWalletEDIDataInput() = WalletEdoDataInput(
        operatorId = operatorId,
        edoId = ediId
)
