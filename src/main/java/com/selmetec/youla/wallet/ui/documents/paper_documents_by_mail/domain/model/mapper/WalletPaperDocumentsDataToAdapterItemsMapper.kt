/*
 * Turns a WalletPaperDocumentsByMailData snapshot into the rows of the paper-documents-by-mail
 * form: one heading text item, then nine editable fields in a fixed order from name to phone. Each
 * field's alias constant is set on its row and is also the key used to read that field's message
 * from data.errors. A message found there becomes the row's error text. After the list is built,
 * the index of the first row with error text is returned alongside the items.
 */
package com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.domain.model.mapper

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YPhoneValidator
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletTextItem
import com.selmetec.youla.wallet.domain.WalletFormData
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem
import com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.domain.model.WalletPaperDocumentsByMailData
import javax.inject.Inject

/**
 * Each alias is written onto its Edit row and also used as the data.errors key for that field, so
 * the two uses must stay identical.
 */
const val ALIAS_FIELD_NAME = "name"
const val ALIAS_FIELD_SURNAME = "surname"
const val ALIAS_FIELD_PATRONYMIC = "patronymic"
const val ALIAS_FIELD_ADDRESS_CITY = "addressCity"
const val ALIAS_FIELD_ADDRESS_ZIP = "addressZip"
const val ALIAS_FIELD_ADDRESS_STREET = "addressStreet"
const val ALIAS_FIELD_ADDRESS_HOUSE = "addressHouse"
const val ALIAS_FIELD_ADDRESS_OFFICE = "addressOffice"
const val ALIAS_FIELD_PHONE = "phone"

class WalletPaperDocumentsDataToAdapterItemsMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneValidator: YPhoneValidator,
) {
    /**
     * Rows are added in display order, so list positions are fixed: heading at 0, name 1, surname
     * 2, patronymic 3, city 4, zip 5, street 6, house 7, office 8, phone 9. errorFieldIndex refers
     * to these positions, so reordering the adds changes which index is reported.
     */
    fun map(data: WalletPaperDocumentsByMailData): WalletFormData {
        val items = mutableListOf<AdapterItem>()
        items.add(
            WalletTextItem(
                title = resourceProvider.getString(R.string.wallet_paper_documents_by_mail_enabled_action_sheet_title)
            )
        )

        // When data.errors has no entry for the alias, orEmpty turns the null text into "", and
        // the row is built without an error.
        items.add(
            createEditableField(
                alias = ALIAS_FIELD_NAME,
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_name_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_name_hint),
                value = data.name,
                errorValue = data.errors[ALIAS_FIELD_NAME]?.text.orEmpty(),
                inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            )
        )

        items.add(
            createEditableField(
                alias = ALIAS_FIELD_SURNAME,
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_surname_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_surname_hint),
                value = data.surname,
                errorValue = data.errors[ALIAS_FIELD_SURNAME]?.text.orEmpty(),
                inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            )
        )

        items.add(
            createEditableField(
                alias = ALIAS_FIELD_PATRONYMIC,
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_patronymic_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_patronymic_hint),
                value = data.patronymic,
                errorValue = data.errors[ALIAS_FIELD_PATRONYMIC]?.text.orEmpty(),
                inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            )
        )

        items.add(
            createEditableField(
                alias = ALIAS_FIELD_ADDRESS_CITY,
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_city_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_city_hint),
                value = data.city,
                errorValue = data.errors[ALIAS_FIELD_ADDRESS_CITY]?.text.orEmpty(),
                inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            )
        )
        // Zip is the only field given a maxLength, capping it at 6 characters; every other field
        // keeps createEditableField's default of -1.
        items.add(
            createEditableField(
                alias = ALIAS_FIELD_ADDRESS_ZIP,
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_zip_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_zip_hint),
                value = data.zip,
                errorValue = data.errors[ALIAS_FIELD_ADDRESS_ZIP]?.text.orEmpty(),
                inputType = InputType.TYPE_CLASS_NUMBER,
                maxLength = 6,
            )
        )
        // Street passes no inputType, so it falls back to the default TYPE_CLASS_TEXT, the same
        // value house passes explicitly.
        items.add(
            createEditableField(
                alias = ALIAS_FIELD_ADDRESS_STREET,
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_street_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_street_hint),
                value = data.street,
                errorValue = data.errors[ALIAS_FIELD_ADDRESS_STREET]?.text.orEmpty(),
            )
        )
        items.add(
            createEditableField(
                alias = ALIAS_FIELD_ADDRESS_HOUSE,
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_house_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_house_hint),
                value = data.house,
                errorValue = data.errors[ALIAS_FIELD_ADDRESS_HOUSE]?.text.orEmpty(),
                inputType = InputType.TYPE_CLASS_TEXT,
            )
        )
        items.add(
            createEditableField(
                alias = ALIAS_FIELD_ADDRESS_OFFICE,
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_office_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_office_hint),
                value = data.office,
                errorValue = data.errors[ALIAS_FIELD_ADDRESS_OFFICE]?.text.orEmpty(),
                inputType = InputType.TYPE_CLASS_NUMBER,
            )
        )

        // The shown value is phoneValidator.formatIfCan(data.phone), not the raw phone string;
        // data itself is left unchanged.
        items.add(
            createEditableField(
                alias = ALIAS_FIELD_PHONE,
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_phone_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_phone_hint),
                value = phoneValidator.formatIfCan(data.phone),
                errorValue = data.errors[ALIAS_FIELD_PHONE]?.text.orEmpty(),
                inputType = InputType.TYPE_CLASS_PHONE,
            )
        )

        // Example: if only zip and phone carry errors, the scan meets zip first and
        // errorFieldIndex is 5; with no errors it is null.
        return WalletFormData(
            items = items,
            errorFieldIndex = findFirstErrorIndex(items)
        )
    }

    /**
     * Packs the arguments into a WalletRequisitesItem.Edit. isHasError is derived from
     * errorValue.isNotBlank(), so "" and "  " both give false. The defaults give a text field with
     * IME_ACTION_NEXT, enabled, and maxLength -1.
     */
    fun createEditableField(
        alias: String,
        title: String,
        hint: String,
        value: String,
        errorValue: String = "",
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        editorAction: Int = EditorInfo.IME_ACTION_NEXT,
        isEnabled: Boolean = true,
        maxLength: Int = -1,
    ): WalletRequisitesItem<*> = WalletRequisitesItem.Edit(
        title = title,
        value = value,
        errorValue = errorValue,
        alias = alias,
        isHasError = errorValue.isNotBlank(),
        isEnabled = isEnabled,
        maxLength = maxLength,
        editorAction = editorAction,
        inputType = inputType,
        editHint = hint,
    )

    /**
     * The heading WalletTextItem fails the cast and yields "", so it is never picked. indexOfFirst
     * gives -1 when no row has error text, and takeIf turns that into null. Example: an error only
     * on surname gives 2.
     */
    private fun findFirstErrorIndex(items: List<AdapterItem>) = items.indexOfFirst { (it as? WalletRequisitesItem<*>)?.errorValue.orEmpty().isNotEmpty() }.takeIf { it != -1 }
}
