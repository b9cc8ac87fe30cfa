/*
 * Turns the mail-delivery form state into display items for the form screen, and finds where the
 * first error is. map builds one header text item followed by nine edit-text items, one per
 * recipient and address field. Each item gets its current value and the error text stored under
 * the same alias in data.errors. Labels and hints come from resourceProvider, the phone value is
 * passed through phoneValidator.formatIfCan, and fieldFactory builds each edit item. The item list
 * and the index of its first item with error text are returned together as WalletFormData.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.mapper

import android.text.InputType
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YPhoneValidator
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletFieldItem
import com.selmetec.youla.wallet.common.presentation.model.WalletFormData
import com.selmetec.youla.wallet.common.utils.WalletFieldAdapterItemFactory
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model.WalletPaperDocumentsByMailData
import javax.inject.Inject

/**
 * The three injected collaborators are only read and the class keeps no state of its own, so one
 * instance can map any number of forms in any order.
 */
class WalletPaperDocumentsDataToAdapterItemsMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneValidator: YPhoneValidator,
    private val fieldFactory: WalletFieldAdapterItemFactory
) {

    /**
     * Each alias string serves twice: as the field's alias and as the key looked up in
     * data.errors. Renaming one without the other leaves that field's error as an empty string. A
     * missing key falls back to "" and so counts as no error.
     */
    fun map(
        data: WalletPaperDocumentsByMailData
    ): WalletFormData {
        // The order here is the on-screen order and fixes the indices used below: header 0, name
        // 1, surname 2, patronymic 3, addressCity 4, addressZip 5, addressStreet 6, addressHouse
        // 7, addressOffice 8, phone 9. Zip and office ask for numeric input, and zip is capped at
        // 6 characters. Street passes no inputType, so it gets whatever default fieldFactory
        // applies.
        val adapterItems = mutableListOf<WalletFieldItem<*>>(
            WalletFieldItem.Text(
                resourceProvider.getString(R.string.wallet_paper_documents_by_mail_enabled_action_sheet_title)
            ),
            fieldFactory.createEditTextAdapterItem(
                alias = "name",
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_name_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_name_hint),
                value = data.name,
                errorValue = data.errors["name"]?.text ?: "",
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            ),
            fieldFactory.createEditTextAdapterItem(
                alias = "surname",
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_surname_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_surname_hint),
                value = data.surname,
                errorValue = data.errors["surname"]?.text ?: "",
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            ),
            fieldFactory.createEditTextAdapterItem(
                alias = "patronymic",
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_patronymic_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_patronymic_hint),
                value = data.patronymic,
                errorValue = data.errors["patronymic"]?.text ?: "",
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            ),
            fieldFactory.createEditTextAdapterItem(
                alias = "addressCity",
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_city_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_city_hint),
                value = data.city,
                errorValue = data.errors["addressCity"]?.text ?: "",
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
            ),
            fieldFactory.createEditTextAdapterItem(
                alias = "addressZip",
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_zip_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_zip_hint),
                value = data.zip,
                errorValue = data.errors["addressZip"]?.text ?: "",
                inputType = InputType.TYPE_CLASS_NUMBER,
                maxLength = 6
            ),
            fieldFactory.createEditTextAdapterItem(
                alias = "addressStreet",
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_street_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_street_hint),
                value = data.street,
                errorValue = data.errors["addressStreet"]?.text ?: ""
            ),
            fieldFactory.createEditTextAdapterItem(
                alias = "addressHouse",
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_house_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_house_hint),
                value = data.house,
                errorValue = data.errors["addressHouse"]?.text ?: "",
                inputType = InputType.TYPE_CLASS_TEXT,
            ),
            fieldFactory.createEditTextAdapterItem(
                alias = "addressOffice",
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_office_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_office_hint),
                value = data.office,
                errorValue = data.errors["addressOffice"]?.text ?: "",
                inputType = InputType.TYPE_CLASS_NUMBER
            ),
            fieldFactory.createEditTextAdapterItem(
                alias = "phone",
                title = resourceProvider.getString(R.string.wallet_paper_documents_field_phone_label),
                hint = resourceProvider.getString(R.string.wallet_paper_documents_field_phone_hint),
                value = phoneValidator.formatIfCan(data.phone),
                errorValue = data.errors["phone"]?.text ?: "",
                inputType = InputType.TYPE_CLASS_PHONE
            )
        )

        // indexOfFirst returns -1 when no item has non-empty error text, and takeIf turns that
        // into null. The second value is therefore either a valid list index or null. For example,
        // if only addressZip and phone carry errors, their indices are 5 and 9, and the result is
        // 5, the earliest in display order.
        return WalletFormData(
            adapterItems,
            adapterItems.indexOfFirst { item -> item.errorValue.isNotEmpty() }.takeIf { index -> index >= 0 }
        )
    }
}
