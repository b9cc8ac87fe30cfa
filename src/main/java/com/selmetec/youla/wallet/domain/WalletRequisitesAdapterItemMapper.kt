/*
 * Builds the ordered list of rows for the wallet requisites form from one WalletRequisitesData
 * snapshot. The rows fall into sections: organization, bank, legal address, actual address,
 * mailing address and contact. Each section opens with a category header and holds the fields that
 * are present in the requisites. Field rows are built by WalletRequisitesFieldAdapterItemMapper
 * with per-field length limits, keyboard types, error text and the shared edit flag. The finished
 * list goes into WalletRequisitesAdapterData along with the index of the first row that has an
 * error.
 */
package com.selmetec.youla.wallet.domain

import android.text.InputType
import androidx.annotation.StringRes
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YPhoneValidator
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.models.WalletRequisites
import com.selmetec.youla.wallet.data.models.WalletRequisitesField
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem
import javax.inject.Inject

/**
 * Holds no state between calls, so repeated map calls with the same input rebuild identical lists;
 * header and radio labels are resolved through resourceProvider on each call.
 */
class WalletRequisitesAdapterItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val fieldMapper: WalletRequisitesFieldAdapterItemMapper,
    private val phoneValidator: YPhoneValidator
) {

    /**
     * Row order follows the order of the add calls below, so moving a block moves its rows on
     * screen and shifts nextErrorItemIndex. A requisites field that is null produces no row, while
     * section headers are always added, so a section can appear with no fields under it.
     */
    fun map(data: WalletRequisitesData): WalletRequisitesAdapterData {
        val requisites = data.requisites
        val items = mutableListOf<WalletRequisitesItem<*>>()

        items.add(
            createCategory(
                R.string.wallet_requisites_category_organization_info
            )
        )

        // A missing error for a field becomes an empty string through orEmpty, which counts as no
        // error when nextErrorItemIndex is computed.
        requisites.inn?.let { inn ->
            fieldMapper.mapInn(
                field = inn,
                errorValue = data.errors?.inn?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        // No errorValue is passed for the type row, so it never takes part in nextErrorItemIndex
        // as far as this method is concerned.
        requisites.type?.let { type ->
            fieldMapper.mapType(
                field = type,
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        requisites.name?.let { name ->
            fieldMapper.mapEditable(
                field = name,
                errorValue = data.errors?.name?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        // The numeric limits here and below cap input length and choose a digit keyboard; the
        // mapper does not check content beyond what it receives.
        requisites.bik?.let { bik ->
            fieldMapper.mapEditable(
                field = bik,
                maxLength = 9,
                inputType = InputType.TYPE_CLASS_NUMBER,
                errorValue = data.errors?.bik?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        // The row format depends on the organization type. When type.value is JURIDICAL, the row
        // keeps its own name and allows 13 digits. Any other type, including a null type, gets the
        // OGRNIP label and allows 15 digits, and the same ogrn error slot is used in both cases.
        requisites.ogrn?.also { ogrn ->
            items.add(
                if (requisites.type?.value == WalletRequisites.Type.JURIDICAL) {
                    fieldMapper.mapEditable(
                        field = ogrn,
                        maxLength = 13,
                        inputType = InputType.TYPE_CLASS_NUMBER,
                        errorValue = data.errors?.ogrn?.value.orEmpty(),
                        isEnabled = data.isEditEnabled
                    )
                } else {
                    // copy swaps only the display name of this field, so the alias and value stay
                    // the same as in the requisites model.
                    fieldMapper.mapEditable(
                        field = ogrn
                            .copy(
                                name = resourceProvider.getString(
                                    R.string.wallet_requisites_field_edit_ogrnip
                                )
                            ),
                        maxLength = 15,
                        inputType = InputType.TYPE_CLASS_NUMBER,
                        errorValue = data.errors?.ogrn?.value.orEmpty(),
                        isEnabled = data.isEditEnabled
                    )
                }
            )
        }

        // KPP is shown only for JURIDICAL. For any other or null type the row is dropped, even
        // when requisites.kpp is not null.
        if (requisites.type?.value == WalletRequisites.Type.JURIDICAL) {
            requisites.kpp?.let { kpp ->
                fieldMapper.mapEditable(
                    field = kpp,
                    maxLength = 9,
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    errorValue = data.errors?.kpp?.value.orEmpty(),
                    isEnabled = data.isEditEnabled
                )
            }?.let { items.add(it) }
        }

        items.add(
            createCategory(
                R.string.wallet_requisites_category_bank
            )
        )

        requisites.bankName?.let { bankName ->
            fieldMapper.mapEditable(
                field = bankName,
                errorValue = data.errors?.bankName?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        // Both bank account rows are limited to 20 digits with a numeric keyboard.
        requisites.bankAccount?.let { bankAccount ->
            fieldMapper.mapEditable(
                field = bankAccount,
                maxLength = 20,
                inputType = InputType.TYPE_CLASS_NUMBER,
                errorValue = data.errors?.bankAccount?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        requisites.bankCorrespondentAccount?.let { bankCorrespondentAccount ->
            fieldMapper.mapEditable(
                field = bankCorrespondentAccount,
                maxLength = 20,
                inputType = InputType.TYPE_CLASS_NUMBER,
                errorValue = data.errors?.bankCorrespondentAccount?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        items.add(
            createCategory(
                R.string.wallet_requisites_category_address
            )
        )

        requisites.addressZip?.let { addressZip ->
            fieldMapper.mapEditable(
                field = addressZip,
                maxLength = 6,
                inputType = InputType.TYPE_CLASS_NUMBER,
                errorValue = data.errors?.addressZip?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        // The region row receives data.regions so the mapper can offer a choice from a list
        // instead of free text.
        requisites.addressRegion?.let { addressRegion ->
            fieldMapper.mapRegion(
                field = addressRegion,
                regions = data.regions,
                errorValue = data.errors?.addressRegion?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        requisites.addressCity?.let { addressCity ->
            fieldMapper.mapEditable(
                field = addressCity,
                maxLength = 40,
                errorValue = data.errors?.addressCity?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        requisites.addressStreet?.let { addressStreet ->
            fieldMapper.mapEditable(
                field = addressStreet,
                maxLength = 60,
                errorValue = data.errors?.addressStreet?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        requisites.addressHouse?.let { addressHouse ->
            fieldMapper.mapEditable(
                field = addressHouse,
                maxLength = 10,
                errorValue = data.errors?.addressHouse?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        items.add(
            createCategory(
                R.string.wallet_requisites_category_address_fact
            )
        )

        // The toggle appears only in edit mode. expandableAliases lists the aliases of the
        // actual-address fields that exist, with nulls skipped by listOfNotNull, so the radio
        // knows which rows it shows and hides.
        if (data.isEditEnabled) {
            items.add(
                createRadio(
                    labelId = R.string.wallet_requisites_field_radio_address_fact,
                    isExpanded = data.isActualAddressExpanded,
                    expandableAliases = listOfNotNull(
                        requisites.actualZip?.alias,
                        requisites.actualCity?.alias,
                        requisites.actualStreet?.alias,
                        requisites.actualHouse?.alias
                    )
                )
            )
        }

        // Whether the actual-address rows appear depends only on isActualAddressExpanded, not on
        // edit mode. In read-only mode with the flag set, the rows appear disabled and no toggle
        // is shown above them.
        if (data.isActualAddressExpanded) {
            requisites.actualZip?.let { actualZip ->
                fieldMapper.mapEditable(
                    field = actualZip,
                    maxLength = 6,
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    errorValue = data.errors?.actualZip?.value.orEmpty(),
                    isEnabled = data.isEditEnabled
                )
            }?.let { items.add(it) }

            requisites.actualCity?.let { actualCity ->
                fieldMapper.mapEditable(
                    field = actualCity,
                    maxLength = 40,
                    errorValue = data.errors?.actualCity?.value.orEmpty(),
                    isEnabled = data.isEditEnabled
                )
            }?.let { items.add(it) }

            requisites.actualStreet?.let { actualStreet ->
                fieldMapper.mapEditable(
                    field = actualStreet,
                    maxLength = 60,
                    errorValue = data.errors?.actualStreet?.value.orEmpty(),
                    isEnabled = data.isEditEnabled
                )
            }?.let { items.add(it) }

            requisites.actualHouse?.let { actualHouse ->
                fieldMapper.mapEditable(
                    field = actualHouse,
                    maxLength = 10,
                    errorValue = data.errors?.actualHouse?.value.orEmpty(),
                    isEnabled = data.isEditEnabled
                )
            }?.let { items.add(it) }
        }

        items.add(
            createCategory(
                R.string.wallet_requisites_category_address_mail
            )
        )

        // Same pattern as the actual address: the toggle is only present when the form is editable
        // and carries the aliases of the mailing fields that exist.
        if (data.isEditEnabled) {
            items.add(
                createRadio(
                    labelId = R.string.wallet_requisites_field_radio_address_mail,
                    isExpanded = data.isMailingAddressExpanded,
                    expandableAliases = listOfNotNull(
                        requisites.mailingZip?.alias,
                        requisites.mailingCity?.alias,
                        requisites.mailingStreet?.alias,
                        requisites.mailingHouse?.alias
                    )
                )
            )
        }

        // Mailing rows use the same limits as the legal and actual address rows: zip 6 digits,
        // city 40, street 60 and house 10.
        if (data.isMailingAddressExpanded) {
            requisites.mailingZip?.let { mailingZip ->
                fieldMapper.mapEditable(
                    field = mailingZip,
                    maxLength = 6,
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    errorValue = data.errors?.mailingZip?.value.orEmpty(),
                    isEnabled = data.isEditEnabled
                )
            }?.let { items.add(it) }

            requisites.mailingCity?.let { mailingCity ->
                fieldMapper.mapEditable(
                    field = mailingCity,
                    maxLength = 40,
                    errorValue = data.errors?.mailingCity?.value.orEmpty(),
                    isEnabled = data.isEditEnabled
                )
            }?.let { items.add(it) }

            requisites.mailingStreet?.let { mailingStreet ->
                fieldMapper.mapEditable(
                    field = mailingStreet,
                    maxLength = 60,
                    errorValue = data.errors?.mailingStreet?.value.orEmpty(),
                    isEnabled = data.isEditEnabled
                )
            }?.let { items.add(it) }

            requisites.mailingHouse?.let { mailingHouse ->
                fieldMapper.mapEditable(
                    field = mailingHouse,
                    maxLength = 10,
                    errorValue = data.errors?.mailingHouse?.value.orEmpty(),
                    isEnabled = data.isEditEnabled
                )
            }?.let { items.add(it) }
        }

        items.add(
            createCategory(
                R.string.wallet_requisites_category_contact
            )
        )

        requisites.contactName?.let { contactName ->
            fieldMapper.mapEditable(
                field = contactName,
                errorValue = data.errors?.contactName?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        // The displayed phone value is replaced with the output of phoneValidator.formatIfCan,
        // while the rest of the field, including its alias, is unchanged; the fax row below does
        // the same.
        requisites.contactPhone?.let { contactPhone ->
            fieldMapper.mapEditable(
                field = contactPhone
                    .copy(
                        value = phoneValidator.formatIfCan(contactPhone.value)
                    ),
                inputType = InputType.TYPE_CLASS_PHONE,
                errorValue = data.errors?.contactPhone?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        // The bitwise or combines the text class with the email variation flag, which selects an
        // email-oriented keyboard.
        requisites.contactEmail?.let { contactEmail ->
            fieldMapper.mapEditable(
                field = contactEmail,
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
                errorValue = data.errors?.contactEmail?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        requisites.contactFax?.let { contactFax ->
            fieldMapper.mapEditable(
                field = contactFax
                    .copy(
                        value = phoneValidator.formatIfCan(contactFax.value)
                    ),
                inputType = InputType.TYPE_CLASS_PHONE,
                errorValue = data.errors?.contactFax?.value.orEmpty(),
                isEnabled = data.isEditEnabled
            )
        }?.let { items.add(it) }

        // indexOfFirst returns -1 when no row has a non-blank errorValue. The index counts header
        // and radio rows too. For example, with inn, type and name present and bik the first row
        // in error, the result is 4: the header is 0, inn 1, type 2, name 3 and bik 4.
        return WalletRequisitesAdapterData(
            items = items,
            nextErrorItemIndex = items
                .indexOfFirst { item -> item.errorValue.isNotBlank() },
            innMaxLength = INN_MAX_LENGTH
        )
    }

    /**
     * Headers only carry a title resolved from the string resource, so they have no field alias.
     */
    private fun createCategory(
        @StringRes nameStringId: Int
    ): WalletRequisitesItem.Category =
        WalletRequisitesItem.Category(
            title = resourceProvider.getString(nameStringId)
        )

    /**
     * The radio value is the inverse of isExpanded. An expanded section, with its rows shown, maps
     * to value false, and a collapsed one maps to true.
     */
    private fun createRadio(
        @StringRes labelId: Int,
        isExpanded: Boolean,
        expandableAliases: List<String>
    ): WalletRequisitesItem<*> =
        WalletRequisitesItem
            .Radio(
                title = resourceProvider.getString(labelId),
                value = isExpanded.not(),
                expandableAliases = expandableAliases
            )
}

// An INN has at most 12 digits (the requisites screen's INN_MAX_LENGTH).
private const val INN_MAX_LENGTH = 12
