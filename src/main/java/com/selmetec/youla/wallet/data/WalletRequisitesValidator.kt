/*
 * Checks wallet requisites field by field and returns the errors that the injected mapper produces
 * for invalid fields. validate runs every field through validateField, which picks a check by
 * field kind and delegates the blank and pattern tests to matches. validateInn reuses matches with
 * the INN pattern alone, and validateSuggestions builds a separate INN error whose message comes
 * from the resource provider.
 */
package com.selmetec.youla.wallet.data

import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.models.WalletRequisites
import com.selmetec.youla.wallet.data.models.WalletRequisitesField
import java.util.Collections
import javax.inject.Inject

class WalletRequisitesValidator @Inject constructor(
    private val errorFieldMapper: WalletRequisitesFieldErrorMapper,
    private val resourceProvider: ResourceProvider
) {

    // Returns the mapped error when the field's value is not valid, null otherwise
    private fun <T, F : WalletRequisitesField<T>> validateField(
        field: F?,
        regex: String = "",
        requireNonEmptyIfRegex: Boolean = true
    ): WalletRequisitesField.Error<*>? {
        // Region fields are only tested for blankness and ignore regex; Inn and Editable fields go
        // through matches; any other field kind, or a null field, yields no error.
        return when (field) {
            is WalletRequisitesField.Region ->
                if (field.value.isBlank()) errorFieldMapper.mapOrNull(field) else null
            is WalletRequisitesField.Inn ->
                if (!matches(field.value, regex, requireNonEmptyIfRegex)) errorFieldMapper.mapOrNull(field) else null
            is WalletRequisitesField.Editable ->
                if (!matches(field.value, regex, requireNonEmptyIfRegex)) errorFieldMapper.mapOrNull(field) else null
            else -> null
        }
    }

    /**
     * Blank values fail only when requireNonEmpty is true; the pattern is applied only to
     * non-blank values, and an empty regex accepts anything. For example, a blank fax with
     * requireNonEmpty false passes, while the INN "12345" fails the 10-or-12-digit pattern.
     */
    private fun matches(value: String, regex: String, requireNonEmpty: Boolean = true): Boolean {
        if (requireNonEmpty && value.isBlank()) return false
        if (regex.isNotBlank() && value.isNotBlank()) {
            return Regex(regex).matches(value)
        }
        return true
    }

    /**
     * Errors come back in the order the fields are listed, with nulls dropped, so an empty list
     * means every field passed. OGRN must have 13 digits when the type is JURIDICAL and 15
     * otherwise, and KPP may be blank unless the type is JURIDICAL.
     */
    fun validate(requisites: WalletRequisites): List<WalletRequisitesField.Error<*>> {
        // Throws IllegalArgumentException when the type is absent; the OGRN and KPP checks below
        // read type.value.
        requireNotNull(requisites.type)
        return listOfNotNull(
            validateField(requisites.inn, regex = "^(\\d{10}|\\d{12})\$"),
            validateField(requisites.type),
            validateField(requisites.name),
            validateField(requisites.contactName),
            validateField(requisites.contactPhone),
            validateField(requisites.contactFax, requireNonEmptyIfRegex = false),
            validateField(requisites.contactEmail, regex = ".+@.+\\..+"),
            validateField(requisites.bik, regex = "^(\\d{9})\$"),
            validateField(
                requisites.ogrn,
                regex = if (requisites.type.value == WalletRequisites.Type.JURIDICAL) "^(\\d{13})\$" else "^(\\d{15})\$"
            ),
            validateField(
                requisites.kpp,
                "^(\\d{9})\$",
                requisites.type.value == WalletRequisites.Type.JURIDICAL
            ),
            validateField(requisites.bankName),
            validateField(requisites.bankAccount, regex = "^(\\d{20})\$"),
            validateField(requisites.bankCorrespondentAccount, regex = "^(\\d{20})\$"),
            validateField(requisites.addressZip, regex = "^(\\d{6})\$"),
            validateField(requisites.addressRegion),
            validateField(requisites.addressCity),
            validateField(requisites.addressStreet),
            validateField(requisites.addressHouse),
            validateField(requisites.actualZip, regex = "^(\\d{6})\$"),
            validateField(requisites.actualCity),
            validateField(requisites.actualStreet),
            validateField(requisites.actualHouse),
            validateField(requisites.mailingZip, regex = "^(\\d{6})\$"),
            validateField(requisites.mailingCity),
            validateField(requisites.mailingStreet),
            validateField(requisites.mailingHouse)
        )
    }

    /**
     * Required and non-blank, then it must be exactly 10 or 12 digits, so "1234567890" passes and
     * "" fails.
     */
    fun validateInn(value: String): Boolean {
        return matches(value, regex = "^(\\d{10}|\\d{12})\$")
    }

    fun validateSuggestions(requisites: WalletRequisites): List<WalletRequisitesField.Error<*>> {
        // Only when toList() returns exactly two entries, and the INN field is present, does this
        // produce the INN suggestion error with its resource message.
        return if (requisites.toList().size == 2) {
            listOfNotNull(
                requisites.inn?.let { field ->
                    errorFieldMapper.mapOrNull(
                        field,
                        resourceProvider.getString(R.string.wallet_requisites_field_edit_error_inn_suggest_empty)
                    )
                }
            )
        } else {
            // Every other size gives no errors.
            Collections.emptyList()
        }
    }
}
