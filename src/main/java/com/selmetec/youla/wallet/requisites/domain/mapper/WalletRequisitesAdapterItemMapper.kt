/*
 * Builds the flat list of form rows for the wallet requisites screen from one WalletRequisitesData
 * snapshot, and finds the first row that carries an error message. The public map call runs six
 * section builders in a fixed order, and they all append to one shared mutable list. Each section
 * adds a text header row, followed by clickable, edit-text or radio rows made by
 * WalletFieldAdapterItemFactory. Labels and hints come from ResourceProvider, while field values,
 * error texts and the editable flag come from the data object. The only state shared between the
 * builders is that list, so the order of the calls decides every row's index.
 */
package com.selmetec.youla.wallet.requisites.domain.mapper

import android.text.InputType
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletFieldItem
import com.selmetec.youla.wallet.common.presentation.model.WalletFormData
import com.selmetec.youla.wallet.common.utils.WalletFieldAdapterItemFactory
import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesData
import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesType
import javax.inject.Inject

/**
 * Transforms [WalletRequisitesData] into [WalletFormData]: the list of [WalletFieldItem]
 * and the position of the first item that has an error
 */
class WalletRequisitesAdapterItemMapper @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val phoneValidator: YPhoneValidator,
        private val fieldFactory: WalletFieldAdapterItemFactory
) {

    /**
     * Nothing is cached between calls, so every call rebuilds the whole list. The result depends
     * only on the data passed in and on what the injected providers return.
     */
    fun map(data: WalletRequisitesData): WalletFormData {
        // The list holds rows of mixed value types, which is why the element type is a star-like
        // projection. Each add* helper appends to this one list in place instead of returning its
        // own list.
        val items = mutableListOf<WalletFieldItem<out Any?>>()
        // The order of these six calls sets the on-screen order of the sections and the index of
        // every row. Reordering them changes the error position reported below.
        addOrganizationItems(data, items)
        addBankItems(data, items)
        addRegisteredAddressItems(data, items)
        addActualAddressItems(data, items)
        addMailingAddressItems(data, items)
        addContactItems(data, items)
        // indexOfFirst returns -1 when no row has a non-empty errorValue, and takeIf turns that
        // into null. The index counts header and radio rows too, because they are in the same
        // list. Example: for a non-individual type with its only error on "bik", the rows are
        // header 0, inn 1, type 2, organization_name 3, bik 4. If none of the rows before it has
        // an error, the result is 4.
        return WalletFormData(items, items
                .indexOfFirst { it.errorValue.isNotEmpty() }
                .takeIf { it >= 0 })
    }

    /**
     * This section's row count depends on data.type. INDIVIDUAL adds a single ogrnip row, and
     * every other type adds ogrn and kpp, so the rows after this section shift by one between the
     * two cases.
     */
    private fun addOrganizationItems(data: WalletRequisitesData, items: MutableList<WalletFieldItem<out Any?>>) {
        // Header rows take only a title. They have no id, no error and no enabled flag.
        items.add(fieldFactory.createTextAdapterItem(resourceProvider.getString(R.string.wallet_requisites_category_organization_info)))

        // A clickable row has no hint parameter. When inn is empty, the hint text is passed as the
        // displayed value instead, so a consumer reading the row's value sees the hint string
        // rather than an empty one.
        val innValue = if (data.inn.isEmpty()) {
            resourceProvider.getString(R.string.wallet_requisites_field_edit_inn_hint)
        } else {
            data.inn
        }

        // The string ids used here ("inn", "type", and so on) also serve as keys into data.errors.
        // A missing key gives an empty error through the elvis fallback, so each id must match the
        // key that the error producer uses.
        items.add(fieldFactory.createClickableAdapterItem(
                "inn",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_inn),
                innValue,
                data.errors["inn"]?.text ?: "",
                data.isEditEnabled
        ))

        // Only INDIVIDUAL gets the individual label. Any other WalletRequisitesType value,
        // including ones added later, is shown with the juridical label.
        items.add(fieldFactory.createClickableAdapterItem(
                "type",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_type),
                if (data.type == WalletRequisitesType.INDIVIDUAL) {
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_type_individual)
                } else {
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_type_juridical)
                },
                data.errors["type"]?.text ?: "",
                data.isEditEnabled
        ))

        // Combining TYPE_CLASS_TEXT with TYPE_TEXT_FLAG_CAP_WORDS asks the soft keyboard to
        // capitalise the first letter of each word. No maxLength is passed here, so the factory's
        // default applies.
        items.add(fieldFactory.createEditTextAdapterItem(
                "organization_name",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_name),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_name_hint),
                data.name,
                data.errors["organization_name"]?.text ?: "",
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT,
                isEnabled = data.isEditEnabled
        ))

        // TYPE_CLASS_NUMBER requests a numeric keyboard. maxLength = 9 is handed to the factory as
        // the character cap for this field.
        items.add(fieldFactory.createEditTextAdapterItem(
                "bik",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_bik),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_bik_hint),
                data.bik,
                data.errors["bik"]?.text ?: "",
                InputType.TYPE_CLASS_NUMBER,
                isEnabled = data.isEditEnabled,
                maxLength = 9
        ))

        // This branch decides which of the two mutually exclusive registration-number fields is
        // built. The value for the field that is not built is ignored even if data holds one.
        if (data.type == WalletRequisitesType.INDIVIDUAL) {
            items.add(fieldFactory.createEditTextAdapterItem(
                    "ogrnip",
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_ogrnip),
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_ogrnip_hint),
                    data.ogrnip,
                    data.errors["ogrnip"]?.text ?: "",
                    InputType.TYPE_CLASS_NUMBER,
                    isEnabled = data.isEditEnabled,
                    maxLength = 15
            ))
        } else {
            // The non-individual branch adds two rows, ogrn capped at 13 and kpp capped at 9. Both
            // read their error text under their own ids.
            items.add(fieldFactory.createEditTextAdapterItem(
                    "ogrn",
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_ogrn),
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_ogrn_hint),
                    data.ogrn,
                    data.errors["ogrn"]?.text ?: "",
                    InputType.TYPE_CLASS_NUMBER,
                    isEnabled = data.isEditEnabled,
                    maxLength = 13
            ))

            items.add(fieldFactory.createEditTextAdapterItem(
                    "kpp",
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_kpp),
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_kpp_hint),
                    data.kpp,
                    data.errors["kpp"]?.text ?: "",
                    InputType.TYPE_CLASS_NUMBER,
                    isEnabled = data.isEditEnabled,
                    maxLength = 9
            ))
        }
    }

    /**
     * The bank section always adds exactly four rows: a header, then name, account and
     * correspondent account. It does not depend on type or on the expanded flags.
     */
    private fun addBankItems(data: WalletRequisitesData, items: MutableList<WalletFieldItem<out Any?>>) {
        items.add(fieldFactory.createTextAdapterItem(resourceProvider.getString(R.string.wallet_requisites_category_bank)))

        // The camelCase ids from here on must match the keys in data.errors just as the snake_case
        // ids above do. A mismatch silently shows no error for that field.
        items.add(fieldFactory.createEditTextAdapterItem(
                "bankName",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_bank_name),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_bank_name_hint),
                data.bankName,
                data.errors["bankName"]?.text ?: "",
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT,
                isEnabled = data.isEditEnabled
        ))
        // Both account fields are numeric and capped at 20 characters through maxLength.
        items.add(fieldFactory.createEditTextAdapterItem(
                "bankAccount",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_bank_account),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_bank_account_hint),
                data.bankAccount,
                data.errors["bankAccount"]?.text ?: "",
                InputType.TYPE_CLASS_NUMBER,
                isEnabled = data.isEditEnabled,
                maxLength = 20
        ))
        items.add(fieldFactory.createEditTextAdapterItem(
                "bankCorrespondentAccount",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_bank_correspondent_account),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_bank_correspondent_account_hint),
                data.bankCorrespondentAccount,
                data.errors["bankCorrespondentAccount"]?.text ?: "",
                InputType.TYPE_CLASS_NUMBER,
                isEnabled = data.isEditEnabled,
                maxLength = 20
        ))
    }

    /**
     * The registered address is always shown. Unlike the actual and mailing addresses below, it
     * has no radio toggle and no expanded flag.
     */
    private fun addRegisteredAddressItems(data: WalletRequisitesData, items: MutableList<WalletFieldItem<out Any?>>) {
        items.add(fieldFactory.createTextAdapterItem(resourceProvider.getString(R.string.wallet_requisites_category_address)))

        items.add(fieldFactory.createEditTextAdapterItem(
                "addressZip",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_address_zip),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_address_zip_hint),
                data.addressZip,
                data.errors["addressZip"]?.text ?: "",
                InputType.TYPE_CLASS_NUMBER,
                isEnabled = data.isEditEnabled,
                maxLength = 6
        ))

        // The region row shows a title, not the stored id. The id in data.addressRegion is
        // resolved against data.regions to get that title.
        items.add(fieldFactory.createClickableAdapterItem(
                "addressRegion",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_address_region),
                if (data.addressRegion.isNotBlank()) {
                    // If no region has a matching id, the row shows an empty string rather than
                    // the raw id.
                    data.regions.firstOrNull { data.addressRegion == it.id }?.title ?: ""
                } else {
                    // For a blank addressRegion, the first region's title is shown as the value.
                    // first() throws when regions is empty, so data must contain at least one
                    // region whenever addressRegion is blank.
                    data.regions.first().title
                },
                data.errors["addressRegion"]?.text ?: "",
                data.isEditEnabled
        ))

        items.add(fieldFactory.createEditTextAdapterItem(
                "addressCity",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_address_city),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_address_city_hint),
                data.addressCity,
                data.errors["addressCity"]?.text ?: "",
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT,
                isEnabled = data.isEditEnabled,
                maxLength = 40
        ))

        // Street and house pass no input type, so the factory's default applies. Only the length
        // caps of 60 and 10 are set.
        items.add(fieldFactory.createEditTextAdapterItem(
                "addressStreet",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_address_street),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_address_street_hint),
                data.addressStreet,
                data.errors["addressStreet"]?.text ?: "",
                isEnabled = data.isEditEnabled,
                maxLength = 60
        ))

        items.add(fieldFactory.createEditTextAdapterItem(
                "addressHouse",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_address_house),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_address_house_hint),
                data.addressHouse,
                data.errors["addressHouse"]?.text ?: "",
                isEnabled = data.isEditEnabled,
                maxLength = 10
        ))
    }

    /**
     * This section always adds its header. The radio toggle depends on isEditEnabled, and the four
     * address rows depend on isActualAddressExpanded, so the section has between 1 and 6 rows.
     */
    private fun addActualAddressItems(data: WalletRequisitesData, items: MutableList<WalletFieldItem<out Any?>>) {
        items.add(fieldFactory.createTextAdapterItem(resourceProvider.getString(R.string.wallet_requisites_category_address_fact)))

        // In read-only mode the toggle is left out entirely. The expanded rows below are still
        // shown, just disabled, so the stored address stays visible.
        if (data.isEditEnabled) {
            items.add(fieldFactory.createRadioAdapterItem(
                    resourceProvider.getString(R.string.wallet_requisites_field_radio_address_fact),
                    data.isActualAddressExpanded,
                    "radioActualAddress"
            ))
        }

        // The rows are shown or hidden only according to the flag in data. Flipping the radio has
        // an effect only after the caller updates isActualAddressExpanded and calls map again.
        if (data.isActualAddressExpanded) {
            // The actual address has no region row, unlike the registered address. Its labels and
            // hints reuse the registered-address strings, and only the ids and values differ.
            items.add(fieldFactory.createEditTextAdapterItem(
                    "actualZip",
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_zip),
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_zip_hint),
                    data.actualZip,
                    data.errors["actualZip"]?.text ?: "",
                    InputType.TYPE_CLASS_NUMBER,
                    isEnabled = data.isEditEnabled,
                    maxLength = 6
            ))

            items.add(fieldFactory.createEditTextAdapterItem(
                    "actualCity",
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_city),
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_city_hint),
                    data.actualCity,
                    data.errors["actualCity"]?.text ?: "",
                    InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT,
                    isEnabled = data.isEditEnabled,
                    maxLength = 40
            ))

            items.add(fieldFactory.createEditTextAdapterItem(
                    "actualStreet",
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_street),
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_street_hint),
                    data.actualStreet,
                    data.errors["actualStreet"]?.text ?: "",
                    isEnabled = data.isEditEnabled,
                    maxLength = 60
            ))

            items.add(fieldFactory.createEditTextAdapterItem(
                    "actualHouse",
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_house),
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_house_hint),
                    data.actualHouse,
                    data.errors["actualHouse"]?.text ?: "",
                    isEnabled = data.isEditEnabled,
                    maxLength = 10
            ))
        }
    }

    /**
     * This section mirrors the actual-address logic, using the mailing flag, the mailing field ids
     * and the "radioMailingAddress" toggle id.
     */
    private fun addMailingAddressItems(data: WalletRequisitesData, items: MutableList<WalletFieldItem<out Any?>>) {
        items.add(fieldFactory.createTextAdapterItem(resourceProvider.getString(R.string.wallet_requisites_category_address_mail)))

        if (data.isEditEnabled) {
            items.add(fieldFactory.createRadioAdapterItem(
                    resourceProvider.getString(R.string.wallet_requisites_field_radio_address_mail),
                    data.isMailingAddressExpanded,
                    "radioMailingAddress"
            ))
        }

        // As with the actual address, these four rows depend only on isMailingAddressExpanded and
        // not on whether editing is enabled.
        if (data.isMailingAddressExpanded) {
            items.add(fieldFactory.createEditTextAdapterItem(
                    "mailingZip",
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_zip),
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_zip_hint),
                    data.mailingZip,
                    data.errors["mailingZip"]?.text ?: "",
                    InputType.TYPE_CLASS_NUMBER,
                    isEnabled = data.isEditEnabled,
                    maxLength = 6
            ))

            items.add(fieldFactory.createEditTextAdapterItem(
                    "mailingCity",
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_city),
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_city_hint),
                    data.mailingCity,
                    data.errors["mailingCity"]?.text ?: "",
                    InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT,
                    isEnabled = data.isEditEnabled,
                    maxLength = 40
            ))

            items.add(fieldFactory.createEditTextAdapterItem(
                    "mailingStreet",
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_street),
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_street_hint),
                    data.mailingStreet,
                    data.errors["mailingStreet"]?.text ?: "",
                    isEnabled = data.isEditEnabled,
                    maxLength = 60
            )
            )

            items.add(fieldFactory.createEditTextAdapterItem(
                    "mailingHouse",
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_house),
                    resourceProvider.getString(R.string.wallet_requisites_field_edit_address_house_hint),
                    data.mailingHouse,
                    data.errors["mailingHouse"]?.text ?: "",
                    isEnabled = data.isEditEnabled,
                    maxLength = 10
            ))
        }
    }

    /**
     * The contact section always adds a header and four rows, none of which pass a maxLength.
     */
    private fun addContactItems(data: WalletRequisitesData, items: MutableList<WalletFieldItem<out Any?>>) {
        items.add(fieldFactory.createTextAdapterItem(resourceProvider.getString(R.string.wallet_requisites_category_contact)))

        items.add(fieldFactory.createEditTextAdapterItem(
                "contactName",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_contact_name),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_contact_name_hint),
                data.contactName,
                data.errors["contactName"]?.text ?: "",
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT,
                isEnabled = data.isEditEnabled
        ))

        // The displayed value is whatever formatIfCan returns for the stored phone, so it can
        // differ from data.contactPhone. Any code that compares the row value with the raw data
        // must allow for that.
        items.add(fieldFactory.createEditTextAdapterItem(
                "contactPhone",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_contact_phone),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_contact_phone_hint),
                phoneValidator.formatIfCan(data.contactPhone),
                data.errors["contactPhone"]?.text ?: "",
                InputType.TYPE_CLASS_PHONE,
                isEnabled = data.isEditEnabled
        ))

        // The web email variation, combined with the text class, requests an email-oriented
        // keyboard layout.
        items.add(fieldFactory.createEditTextAdapterItem(
                "contactEmail",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_contact_email),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_contact_email_hint),
                data.contactEmail,
                data.errors["contactEmail"]?.text ?: "",
                InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT,
                isEnabled = data.isEditEnabled
        ))

        // The fax number goes through the same phone formatter and phone keyboard as contactPhone.
        // Its errors are still looked up under its own "contactFax" key.
        items.add(fieldFactory.createEditTextAdapterItem(
                "contactFax",
                resourceProvider.getString(R.string.wallet_requisites_field_edit_contact_fax),
                resourceProvider.getString(R.string.wallet_requisites_field_edit_contact_fax_hint),
                phoneValidator.formatIfCan(data.contactFax),
                data.errors["contactFax"]?.text ?: "",
                InputType.TYPE_CLASS_PHONE,
                isEnabled = data.isEditEnabled
        ))
    }
}
