/*
 * Converts wallet requisites between three forms: the server properties object, a list of
 * per-field UI models keyed by alias, and a map of per-field error messages. The properties path
 * builds one labelled field per property through the private factories. Labels come from the
 * resource provider, and missing strings become empty values. The list path looks each field up by
 * its alias, unwraps error wrappers and rebuilds the requisites object. The error path chains the
 * other methods: it builds properties from the error map, erases empty fields, flattens the rest,
 * runs them through the field error mapper and collects them again through the list path.
 */
package com.selmetec.youla.wallet.data

import com.selmetec.youla.fragment.WalletBaseProperties
import com.selmetec.youla.type.WalletPropertiesType
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.models.WalletRequisites
import com.selmetec.youla.wallet.data.models.WalletRequisitesField
import javax.inject.Inject

/**
 * Keeps no mutable state, only its two injected collaborators. The resource provider supplies the
 * field labels, and the field error mapper turns plain fields into error fields for
 * mapToErrorRequisites.
 */
class WalletRequisitesSchemeMapper @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val fieldErrorMapper: WalletRequisitesFieldErrorMapper
) {

    /**
     * Rebuilds a requisites object from a flat field list, such as the one mapToErrorRequisites
     * produces. Each property is found by its alias string, which has to equal the alias the
     * factories below give that field. A field whose alias is not looked up here is ignored, a
     * property with no matching field ends up null, and an empty list gives an object with every
     * property null.
     */
    fun mapToRequisites(fields: List<WalletRequisitesField<*>>): WalletRequisites {
        // toMap keeps the last entry for a repeated key, so if two fields both have the alias
        // "bik", the one later in the list is the one used.
        val fieldsMap: Map<String, WalletRequisitesField<*>> = fields.map { it.alias to it }.toMap()

        // An error field carries its error value into a copy of the wrapped field
        val type: WalletRequisitesField.Type? = fieldsMap.get("type")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                // A wrapped Type field matches none of the three copy branches and comes back
                // unchanged through the else branch, so its error value is not written into it.
                // Only Inn, Region and Editable fields get the copy.
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Type
            } else {
                // A field that is not an error wrapper is passed on as it is. The trailing safe
                // cast then turns a field of the wrong class into null instead of failing.
                field
            }
        } as? WalletRequisitesField.Type

        // The INN keeps its own Inn class, so both the inner cast and the outer safe cast target
        // Inn rather than Editable.
        val inn: WalletRequisitesField.Inn? = fieldsMap.get("inn")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Inn
            } else {
                field
            }
        } as? WalletRequisitesField.Inn

        // From here on, every lookup except addressRegion uses the same pattern with Editable as
        // the target class; only the alias key changes.
        val name = fieldsMap.get("name")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                // For example, an Error with errorValue "Required" that wraps Editable(alias
                // "name", value "") becomes that Editable with value "Required", and its name and
                // alias are kept by copy.
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val contactName = fieldsMap.get("contactName")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val contactPhone = fieldsMap.get("contactPhone")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val contactEmail = fieldsMap.get("contactEmail")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val contactFax = fieldsMap.get("contactFax")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val ogrn = fieldsMap.get("ogrn")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val bik = fieldsMap.get("bik")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val kpp = fieldsMap.get("kpp")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val bankName = fieldsMap.get("bankName")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val bankAccount = fieldsMap.get("bankAccount")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val bankCorrespondentAccount = fieldsMap.get("bankCorrespondentAccount")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val addressZip = fieldsMap.get("addressZip")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        // The region is the one address part held as a Region field. This matches the field that
        // createRegionField builds for the addressRegion alias.
        val addressRegion = fieldsMap.get("addressRegion")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Region
            } else {
                field
            }
        } as? WalletRequisitesField.Region

        val addressCity = fieldsMap.get("addressCity")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val addressStreet = fieldsMap.get("addressStreet")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val addressHouse = fieldsMap.get("addressHouse")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        // The actual and mailing address blocks repeat the zip, city, street and house lookups of
        // the registered address under their own prefixes. Neither block has a region lookup.
        val actualZip = fieldsMap.get("actualZip")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val actualCity = fieldsMap.get("actualCity")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val actualStreet = fieldsMap.get("actualStreet")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val actualHouse = fieldsMap.get("actualHouse")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val mailingZip = fieldsMap.get("mailingZip")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val mailingCity = fieldsMap.get("mailingCity")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val mailingStreet = fieldsMap.get("mailingStreet")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        val mailingHouse = fieldsMap.get("mailingHouse")?.let { field ->
            if (field is WalletRequisitesField.Error) {
                when (val f = field.field) {
                    is WalletRequisitesField.Inn -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Region -> f.copy(value = field.errorValue)
                    is WalletRequisitesField.Editable -> f.copy(value = field.errorValue)
                    else -> f
                } as WalletRequisitesField.Editable
            } else {
                field
            }
        } as? WalletRequisitesField.Editable

        // Each local goes by name straight into its property, whether null or not. A property with
        // no field in the input list therefore stays null in the result.
        return WalletRequisites(
                inn = inn,
                type = type,
                name = name,
                contactName = contactName,
                contactPhone = contactPhone,
                contactFax = contactFax,
                contactEmail = contactEmail,
                ogrn = ogrn,
                bik = bik,
                kpp = kpp,
                bankName = bankName,
                bankAccount = bankAccount,
                bankCorrespondentAccount = bankCorrespondentAccount,
                addressZip = addressZip,
                addressRegion = addressRegion,
                addressCity = addressCity,
                addressStreet = addressStreet,
                addressHouse = addressHouse,
                actualZip = actualZip,
                actualCity = actualCity,
                actualStreet = actualStreet,
                actualHouse = actualHouse,
                mailingZip = mailingZip,
                mailingCity = mailingCity,
                mailingStreet = mailingStreet,
                mailingHouse = mailingHouse
        )
    }

    /**
     * Builds every one of the 26 properties afresh from server data, so no property of the result
     * is null. A null string becomes a field with an empty value; for example a null bik gives
     * Editable(alias "bik", value ""). The zip, city, street and house labels are shared by the
     * registered, actual and mailing address blocks, so only the alias tells those fields apart.
     * The three contactor properties of the input are not read.
     */
    fun mapToRequisites(requisites: WalletBaseProperties): WalletRequisites = WalletRequisites(
            inn = createInnField(value = requisites.inn ?: ""),
            type = createTypeField(value = requisites.type),
            name = createEditableField(R.string.wallet_requisites_field_edit_name, "name", requisites.name ?: ""),
            bik = createEditableField(R.string.wallet_requisites_field_edit_bik, "bik", requisites.bik ?: ""),
            ogrn = createEditableField(R.string.wallet_requisites_field_edit_ogrn, "ogrn", requisites.ogrn ?: ""),
            kpp = createEditableField(R.string.wallet_requisites_field_edit_kpp, "kpp", requisites.kpp ?: ""),
            bankName = createEditableField(R.string.wallet_requisites_field_edit_bank_name, "bankName", requisites.bankName ?: ""),
            bankAccount = createEditableField(R.string.wallet_requisites_field_edit_bank_account, "bankAccount", requisites.bankAccount ?: ""),
            bankCorrespondentAccount = createEditableField(R.string.wallet_requisites_field_edit_bank_correspondent_account, "bankCorrespondentAccount", requisites.bankCorrespondentAccount ?: ""),
            addressZip = createEditableField(R.string.wallet_requisites_field_edit_address_zip, "addressZip", requisites.addressZip ?: ""),
            addressRegion = createRegionField(value = requisites.addressRegion ?: ""),
            addressCity = createEditableField(R.string.wallet_requisites_field_edit_address_city, "addressCity", requisites.addressCity ?: ""),
            addressStreet = createEditableField(R.string.wallet_requisites_field_edit_address_street, "addressStreet", requisites.addressStreet ?: ""),
            addressHouse = createEditableField(R.string.wallet_requisites_field_edit_address_house, "addressHouse", requisites.addressHouse ?: ""),
            actualZip = createEditableField(R.string.wallet_requisites_field_edit_address_zip, "actualZip", requisites.actualZip ?: ""),
            actualCity = createEditableField(R.string.wallet_requisites_field_edit_address_city, "actualCity", requisites.actualCity ?: ""),
            actualStreet = createEditableField(R.string.wallet_requisites_field_edit_address_street, "actualStreet", requisites.actualStreet ?: ""),
            actualHouse = createEditableField(R.string.wallet_requisites_field_edit_address_house, "actualHouse", requisites.actualHouse ?: ""),
            mailingZip = createEditableField(R.string.wallet_requisites_field_edit_address_zip, "mailingZip", requisites.mailingZip ?: ""),
            mailingCity = createEditableField(R.string.wallet_requisites_field_edit_address_city, "mailingCity", requisites.mailingCity ?: ""),
            mailingStreet = createEditableField(R.string.wallet_requisites_field_edit_address_street, "mailingStreet", requisites.mailingStreet ?: ""),
            mailingHouse = createEditableField(R.string.wallet_requisites_field_edit_address_house, "mailingHouse", requisites.mailingHouse ?: ""),
            contactName = createEditableField(R.string.wallet_requisites_field_edit_contact_name, "contactName", requisites.contactName ?: ""),
            contactPhone = createEditableField(R.string.wallet_requisites_field_edit_contact_phone, "contactPhone", requisites.contactPhone ?: ""),
            contactEmail = createEditableField(R.string.wallet_requisites_field_edit_contact_email, "contactEmail", requisites.contactEmail ?: ""),
            contactFax = createEditableField(R.string.wallet_requisites_field_edit_contact_fax, "contactFax", requisites.contactFax ?: "")
    )

    /**
     * Turns a map of error messages keyed by field alias into a requisites object of error fields.
     * Keys are read one by one, so an unknown key is dropped. A missing key becomes null, then an
     * empty value in mapToRequisites, and is then removed by eraseEmptyFields. What is left, the
     * non-blank messages plus the type field, goes through toList and fieldErrorMapper.mapOrNull;
     * fields the mapper answers with null are dropped before the list path regroups the rest by
     * alias. For example {"bik" to "Bad", "foo" to "x"} keeps bik and type and loses foo.
     */
    fun mapToErrorRequisites(fields: Map<String, String>, type: WalletPropertiesType): WalletRequisites {
        // The type from the error fields wins over the given one when it can be parsed
        return mapToRequisites(
                eraseEmptyFields(
                        mapToRequisites(
                                WalletBaseProperties(
                                        inn = fields["inn"],
                                        type = fields["type"]?.let { WalletPropertiesType.safeValueOf(it) } ?: type,
                                        name = fields["name"],
                                        contactName = fields["contactName"],
                                        contactPhone = fields["contactPhone"],
                                        contactEmail = fields["contactEmail"],
                                        contactFax = fields["contactFax"],
                                        ogrn = fields["ogrn"],
                                        bik = fields["bik"],
                                        kpp = fields["kpp"],
                                        bankName = fields["bankName"],
                                        bankAccount = fields["bankAccount"],
                                        bankCorrespondentAccount = fields["bankCorrespondentAccount"],
                                        addressZip = fields["addressZip"],
                                        addressRegion = fields["addressRegion"],
                                        addressCity = fields["addressCity"],
                                        addressStreet = fields["addressStreet"],
                                        addressHouse = fields["addressHouse"],
                                        actualZip = fields["actualZip"],
                                        actualCity = fields["actualCity"],
                                        actualStreet = fields["actualStreet"],
                                        actualHouse = fields["actualHouse"],
                                        mailingZip = fields["mailingZip"],
                                        mailingCity = fields["mailingCity"],
                                        mailingStreet = fields["mailingStreet"],
                                        mailingHouse = fields["mailingHouse"],
                                        contactorName = null,
                                        contactorPosition = null,
                                        contactorContractType = null
                                )
                        )
                ).toList()
                        .mapNotNull { fieldErrorMapper.mapOrNull(it) }
        )
    }

    /**
     * Keeps each string field only when its value is a String that is not blank, and reuses the
     * same field object when it is kept. A value of "  " is removed, "abc" stays, and a value that
     * is not a String counts as blank and is removed. The type field is carried over without a
     * check: its value is a WalletRequisites.Type, so the String test would always drop it.
     */
    fun eraseEmptyFields(requisites: WalletRequisites) = WalletRequisites(
            inn = requisites.inn?.takeIf { !(it.value as? String).isNullOrBlank() },
            type = requisites.type,
            name = requisites.name?.takeIf { !(it.value as? String).isNullOrBlank() },
            contactName = requisites.contactName?.takeIf { !(it.value as? String).isNullOrBlank() },
            contactPhone = requisites.contactPhone?.takeIf { !(it.value as? String).isNullOrBlank() },
            contactEmail = requisites.contactEmail?.takeIf { !(it.value as? String).isNullOrBlank() },
            contactFax = requisites.contactFax?.takeIf { !(it.value as? String).isNullOrBlank() },
            ogrn = requisites.ogrn?.takeIf { !(it.value as? String).isNullOrBlank() },
            bik = requisites.bik?.takeIf { !(it.value as? String).isNullOrBlank() },
            kpp = requisites.kpp?.takeIf { !(it.value as? String).isNullOrBlank() },
            bankName = requisites.bankName?.takeIf { !(it.value as? String).isNullOrBlank() },
            bankAccount = requisites.bankAccount?.takeIf { !(it.value as? String).isNullOrBlank() },
            bankCorrespondentAccount = requisites.bankCorrespondentAccount?.takeIf { !(it.value as? String).isNullOrBlank() },
            addressZip = requisites.addressZip?.takeIf { !(it.value as? String).isNullOrBlank() },
            addressRegion = requisites.addressRegion?.takeIf { !(it.value as? String).isNullOrBlank() },
            addressCity = requisites.addressCity?.takeIf { !(it.value as? String).isNullOrBlank() },
            addressStreet = requisites.addressStreet?.takeIf { !(it.value as? String).isNullOrBlank() },
            addressHouse = requisites.addressHouse?.takeIf { !(it.value as? String).isNullOrBlank() },
            mailingZip = requisites.mailingZip?.takeIf { !(it.value as? String).isNullOrBlank() },
            mailingCity = requisites.mailingCity?.takeIf { !(it.value as? String).isNullOrBlank() },
            mailingStreet = requisites.mailingStreet?.takeIf { !(it.value as? String).isNullOrBlank() },
            mailingHouse = requisites.mailingHouse?.takeIf { !(it.value as? String).isNullOrBlank() },
            actualZip = requisites.actualZip?.takeIf { !(it.value as? String).isNullOrBlank() },
            actualCity = requisites.actualCity?.takeIf { !(it.value as? String).isNullOrBlank() },
            actualStreet = requisites.actualStreet?.takeIf { !(it.value as? String).isNullOrBlank() },
            actualHouse = requisites.actualHouse?.takeIf { !(it.value as? String).isNullOrBlank() }
    )

    /**
     * The INN, type and region factories hard-code their aliases. These have to match the keys
     * read in mapToRequisites(List) and mapToErrorRequisites for a field to come back to the same
     * property.
     */
    private fun createInnField(value: String) = WalletRequisitesField.Inn(
            name = resourceProvider.getString(R.string.wallet_requisites_field_edit_inn),
            value = value,
            alias = "inn"
    )

    /**
     * Reduces the server type to the two UI values. JURIDICAL stays JURIDICAL, and any other
     * WalletPropertiesType value becomes INDIVIDUAL.
     */
    private fun createTypeField(value: WalletPropertiesType) = WalletRequisitesField.Type(
            name = resourceProvider.getString(R.string.wallet_requisites_field_edit_type),
            value = if (value == WalletPropertiesType.JURIDICAL) {
                WalletRequisites.Type.JURIDICAL
            } else {
                WalletRequisites.Type.INDIVIDUAL
            },
            alias = "type"
    )

    /**
     * The region is built as its own Region class, unlike the other address parts, and its label
     * is looked up when the field is built.
     */
    private fun createRegionField(value: String) = WalletRequisitesField.Region(
            name = resourceProvider.getString(R.string.wallet_requisites_field_edit_address_region),
            value = value,
            alias = "addressRegion"
    )

    /**
     * Factory for plain text fields. The caller passes both the label resource and the alias, so
     * one label id can serve several aliases, as addressZip, actualZip and mailingZip share the
     * zip label.
     */
    private fun createEditableField(nameStringId: Int, alias: String, value: String) = WalletRequisitesField.Editable(
            name = resourceProvider.getString(nameStringId),
            value = value,
            alias = alias
    )
}
