/*
 * Builds the two rows of the EDI form from a WalletEDIData snapshot: an editable text row for the
 * EDI id, then a clickable row for the operator. Each row finds its error text in data.errors
 * under its own alias constant. A row is marked as having an error only when that text is not
 * blank. The row labels, hint and placeholder come from string resources through the injected
 * ResourceProvider.
 */
package com.selmetec.youla.wallet.ui.documents.edi_apply.domain.mapper

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem
import com.selmetec.youla.wallet.ui.documents.edi_apply.domain.model.WalletEDIData
import javax.inject.Inject

/**
 * These aliases name the rows and are the keys for data.errors. The same keys appear in the pairs
 * built by WalletEDIData.toPairs.
 */
const val ALIAS_FIELD_EDI_ID = "edi_id"
const val ALIAS_FIELD_OPERATOR_ID = "operator_id"

class WalletEDIDataToAdapterItemsMapper @Inject constructor(
        private val resourceProvider: ResourceProvider
) {
    fun map(data: WalletEDIData): List<AdapterItem> {
        val ediIdName = resourceProvider.getString(R.string.wallet_edi_edi_id_label)
        val ediIdHint = resourceProvider.getString(R.string.wallet_edi_edi_id_placeholder)
        val ediId = data.ediId
        val ediIdError = data.errors[ALIAS_FIELD_EDI_ID]?.text

        val ediIdItem = createEditItem(
                alias = ALIAS_FIELD_EDI_ID,
                title = ediIdName,
                hint = ediIdHint,
                value = ediId,
                errorValue = ediIdError.orEmpty()
        )

        val operatorIdName = resourceProvider.getString(R.string.wallet_edi_operator_id_label)
        // If an operator id is set, the row shows the title of the matching entry in
        // data.operators. If no entry has that id, the value is an empty string, not the
        // placeholder. A blank id shows the placeholder instead.
        val operatorIdValue =
                if (data.operatorId.isNotBlank()) data.operators.find { it.id == data.operatorId }?.title.orEmpty()
                else resourceProvider.getString(R.string.wallet_edi_operator_id_placeholder)
        val operatorIdError = data.errors[ALIAS_FIELD_OPERATOR_ID]?.text

        val operatorIdItem = createClickableItem(
                alias = ALIAS_FIELD_OPERATOR_ID,
                title = operatorIdName,
                value = operatorIdValue,
                errorValue = operatorIdError.orEmpty()
        )

        // The EDI id row always comes before the operator row.
        return listOf(ediIdItem, operatorIdItem)
    }

    private fun createEditItem(
            alias: String,
            title: String,
            hint: String,
            value: String,
            errorValue: String = "",
            inputType: Int = InputType.TYPE_CLASS_TEXT,
            editorAction: Int = EditorInfo.IME_ACTION_NEXT,
            isEnabled: Boolean = true,
            maxLength: Int = -1
    ): WalletRequisitesItem<*> {
        // An error made only of whitespace counts as no error. For "  ", isHasError is false, but
        // errorValue still carries "  ".
        val hasError = errorValue.isNotBlank()
        return WalletRequisitesItem.Edit(
                title = title,
                value = value,
                errorValue = errorValue,
                alias = alias,
                isHasError = hasError,
                isEnabled = isEnabled,
                maxLength = maxLength,
                editorAction = editorAction,
                inputType = inputType,
                editHint = hint
        )
    }

    /**
     * Clickable rows take no hint. They are always enabled and show an arrow icon, so the operator
     * row has a single look whatever its state.
     */
    private fun createClickableItem(
            alias: String,
            title: String,
            value: String,
            errorValue: String,
    ): WalletRequisitesItem<*> {
        val hasError = errorValue.isNotBlank()
        return WalletRequisitesItem.Clickable(
                title = title,
                value = value,
                errorValue = errorValue,
                alias = alias,
                isHasError = hasError,
                isEnabled = true,
                showArrowIcon = true
        )
    }
}
