/*
 * Turns WalletEDIData into the two form rows of the EDI apply screen: an editable EDI id field and
 * a clickable operator field. Each row takes its error text from errors under the same alias as
 * the field, or an empty string when there is none.
 */
package com.selmetec.youla.wallet.documents.edi_apply.domain.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.utils.WalletFieldAdapterItemFactory
import com.selmetec.youla.wallet.documents.edi_apply.domain.model.WalletEDIData
import javax.inject.Inject

class WalletEDIDataToAdapterItemsMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val fieldFactory: WalletFieldAdapterItemFactory
) {

    fun map(
        data: WalletEDIData
    ): List<AdapterItem> = listOf(
        fieldFactory.createEditTextAdapterItem(
            alias = "edi_id",
            title = resourceProvider.getString(R.string.wallet_edi_edi_id_label),
            hint = resourceProvider.getString(R.string.wallet_edi_edi_id_placeholder),
            value = data.ediId,
            errorValue = data.errors["edi_id"]?.text ?: ""
        ),
        fieldFactory.createClickableAdapterItem(
            alias = "operator_id",
            title = resourceProvider.getString(R.string.wallet_edi_operator_id_label),
            value = if (data.operatorId.isNotBlank()) {
                // When no operator matches the id, the value is an empty string rather than the
                // placeholder.
                data.operators.find { it.id == data.operatorId }?.title ?: ""
            } else {
                // A blank operatorId, whether empty or whitespace only, shows the placeholder text
                // as the field value.
                resourceProvider.getString(R.string.wallet_edi_operator_id_placeholder)
            },
            errorValue = data.errors["operator_id"]?.text ?: ""
        )
    )

}
