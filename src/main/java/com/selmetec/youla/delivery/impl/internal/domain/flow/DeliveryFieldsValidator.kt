/*
 * Turns one delivery form field into a localized error message, or into null when its value is
 * accepted. `validate` picks the checks by the field's key. Each private check returns a string
 * resource id, or null when it passes. The first non-null id in the Elvis chain is resolved
 * through `resourceProvider`. This means a missing-value error always wins over a format error.
 * Any key not listed is never rejected.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow

import androidx.annotation.StringRes
import com.selmetec.youla.base.utils.ktx.isValidName
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.delivery.impl.internal.domain.model.Field
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.utils.YPhoneValidator
import javax.inject.Inject

internal class DeliveryFieldsValidator @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneValidator: YPhoneValidator,
) {
    /**
     * Resource ids for the error texts, held as fields so each branch of `validate` refers to them
     * by name.
     */
    private val typeNameResId: Int = R.string.type_name
    private val typeSurnameResId: Int = R.string.type_surname
    private val typePhoneResId: Int = R.string.type_phone
    private val typePostalCodeResId: Int = R.string.type_postal_code
    private val nameValidationResId: Int = R.string.name_validation_alert
    private val lastNameValidationResId: Int = R.string.lastname_validation_alert
    private val middleNameValidationResId: Int = R.string.middle_name_validation_alert
    private val correctPhoneResId: Int = R.string.type_correct_phone_number
    private val enterHouseNumberResId: Int = R.string.enter_house_number
    private val correctPostalCodeResId: Int = R.string.type_correct_postal_code

    /**
     * For "lastName" set to "  ", `validateNotBlank` returns `typeSurnameResId`, so `validateName`
     * is skipped. For "Ann1", the blank check yields null and `validateName` decides the result.
     * "middleName" has no presence check, so an empty value passes.
     */
    fun validate(field: Field): String? = when(field.key) {
        "lastName" -> validateNotBlank(value = field.value, errorMessageResId = typeSurnameResId)
            ?.run { resourceProvider.getString(this) }
            ?: validateName(value = field.value, errorMessageResId = lastNameValidationResId)
                ?.run { resourceProvider.getString(this) }
        "firstName" -> validateNotBlank(value = field.value, errorMessageResId = typeNameResId)
            ?.run { resourceProvider.getString(this) }
            ?: validateName(value = field.value, errorMessageResId = nameValidationResId)
                ?.run { resourceProvider.getString(this) }
        "middleName" -> validateName(value = field.value, errorMessageResId = middleNameValidationResId)
            ?.run { resourceProvider.getString(this) }
        "phone" -> validateNotBlank(value = field.value, errorMessageResId = typePhoneResId)
            ?.run { resourceProvider.getString(this) }
            ?: validatePhone(value = field.value)
                ?.run { resourceProvider.getString(this) }
        "addressZipCode" -> validateNotBlank(value = field.value, errorMessageResId = typePostalCodeResId)
            ?.run { resourceProvider.getString(this) }
            ?: validateZipCode(value = field.value)
                ?.run { resourceProvider.getString(this) }
        "addressBuilding" -> validateNotBlank(value = field.value, errorMessageResId = enterHouseNumberResId)
            ?.run { resourceProvider.getString(this) }
        else -> null
    }

    /**
     * The value is trimmed and passed through `normalizeNumber` before `isValidNumber`, so
     * surrounding spaces alone never cause a rejection.
     */
    private fun validatePhone(value: String): Int? = if (phoneValidator.isValidNumber(phoneValidator.normalizeNumber(value.trim()))) {
        null
    } else {
        correctPhoneResId
    }

    /**
     * Returns the caller's own error id, letting each field report its own "enter a value" text.
     */
    private fun validateNotBlank(value: String, @StringRes errorMessageResId: Int): Int? =
        if (value.isNotBlank()) {
            null
        } else {
            errorMessageResId
        }

    // A blank value is accepted here; presence is checked separately.
    private fun validateName(value: String, @StringRes errorMessageResId: Int): Int? =
        if (value.isBlank() || value.isValidName()) {
            null
        } else {
            errorMessageResId
        }

    /**
     * Only the length is checked, so six or more characters of any kind pass, while "12345" gets
     * `correctPostalCodeResId`.
     */
    private fun validateZipCode(value: String): Int? =
        if (value.length < 6) {
            correctPostalCodeResId
        } else {
            null
        }
}
