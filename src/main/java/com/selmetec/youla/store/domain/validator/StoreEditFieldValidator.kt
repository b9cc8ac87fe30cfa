/*
 * Checks one edit-form field value against the list of rules the server attached to it, such as
 * required, minimum length, phone, link, digits and not-zero, and turns the first failure into a
 * FieldError. validate sends each rule by its type string to a private check. Every check shares
 * one error list, and each failing check appends a FieldError built from the rule's error text and
 * error URL plus the localized "detailed" string. Only the first entry is returned, so the rule
 * order sets which message the user sees.
 */
package com.selmetec.youla.store.domain.validator

import android.webkit.URLUtil
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.fragment.StoreEditFieldRule
import com.selmetec.youla.presentation.utils.YPhoneValidator
import javax.inject.Inject

class StoreEditFieldValidator @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneValidator: YPhoneValidator
) {

    /**
     * Every rule runs even after one fails, but only the first error is kept. With rules
     * [required, min_length] and an empty value, only required fails. Unknown type strings are
     * skipped, and an empty rule list returns null.
     */
    fun validate(
        slug: String,
        value: String,
        rules: List<StoreEditField.Rule>
    ): FieldError? {
        val errors: MutableList<FieldError> = mutableListOf()

        rules.forEach {
            when (it.storeEditFieldRule.type) {
                "required" -> validateRequired(
                    slug,
                    value,
                    it.storeEditFieldRule,
                    errors
                )
                "min_length" -> validateMinLength(
                    slug,
                    value,
                    it.storeEditFieldRule,
                    errors
                )
                "phone" -> validatePhone(
                    slug,
                    value,
                    it.storeEditFieldRule,
                    errors
                )
                "uri" -> validateUri(
                    value,
                    it.storeEditFieldRule,
                    errors
                )
                "digits" -> validateDigits(
                    slug,
                    value,
                    it.storeEditFieldRule,
                    errors
                )
                "block_product_list.product_ids_belongs_to_user" -> validateNotZero(
                   slug,
                   value,
                   it.storeEditFieldRule,
                   errors
                )
            }
        }

        return errors.firstOrNull()
    }

    private fun validateNotZero(
        fieldSlug: String,
        fieldValue: String,
        rule: StoreEditFieldRule,
        errors: MutableList<FieldError>
    ) {
        // Only the exact string "0" fails, so "00" and "" pass.
        if (fieldValue == "0")
            errors += FieldError(
                rule.errorText,
                rule.errorUrl,
                resourceProvider.getString(R.string.detailed),
                slug = fieldSlug
            )
    }

    private fun validateDigits(
        fieldSlug: String,
        fieldValue: String,
        rule: StoreEditFieldRule,
        errors: MutableList<FieldError>
    ) {
        // Deletes every digit, plus, space and hyphen, and anything left over is a bad character.
        // "+7 900-12" leaves "" and passes, while "12a" leaves "a" and fails. An empty value
        // leaves "" and passes.
        val regex = "[0-9+ \\-]+"
            .toRegex()
            .replace(fieldValue, "")
            .length > 0

        if (regex) {
            errors += FieldError(
                rule.errorText,
                rule.errorUrl,
                resourceProvider.getString(R.string.detailed),
                slug = fieldSlug
            )
        }

    }

    private fun validateUri(
        fieldValue: String,
        rule: StoreEditFieldRule,
        errors: MutableList<FieldError>
    ) {
        val isValidUri = {
            URLUtil.isNetworkUrl(fieldValue) || "(^www.)".toRegex().containsMatchIn(fieldValue)
        }

        if (fieldValue.isNotEmpty() && !isValidUri()) {
            errors += FieldError(
                rule.errorText,
                rule.errorUrl,
                resourceProvider.getString(R.string.detailed)
            )
        }

    }

    private fun validatePhone(
        fieldSlug: String,
        fieldValue: String,
        rule: StoreEditFieldRule,
        errors: MutableList<FieldError>
    ) {
        // An empty value passes so that an optional phone field can be left blank. Emptiness is a
        // matter for the required rule.
        if (fieldValue.isNotEmpty() && !phoneValidator.isValidNumber(fieldValue)) {
            errors += FieldError(
                rule.errorText,
                rule.errorUrl,
                resourceProvider.getString(R.string.detailed),
                slug = fieldSlug
            )
        }
    }

    private fun validateRequired(
        fieldSlug: String,
        fieldValue: String,
        rule: StoreEditFieldRule,
        errors: MutableList<FieldError>
    ) {
        // Only a length of zero fails, so a value of spaces such as " " passes.
        if (fieldValue.isEmpty()) {
            errors += FieldError(
                rule.errorText,
                rule.errorUrl,
                resourceProvider.getString(R.string.detailed),
                slug = fieldSlug
            )
        }
    }

    private fun validateMinLength(
        fieldSlug: String,
        fieldValue: String,
        rule: StoreEditFieldRule,
        errors: MutableList<FieldError>
    ) = rule.params?.onStoreFieldRuleParamsMinLength?.let {
        val minLength = it.value.orValue(0)
        // An empty value passes here and is left to the required rule. With a minimum of 3, "ab"
        // fails, while "" and "abc" pass. A bound of 0 lets every value pass.
        val isNotValid = fieldValue.isNotEmpty() && fieldValue.length < minLength
        if (isNotValid) {
            errors += FieldError(
                rule.errorText,
                rule.errorUrl,
                resourceProvider.getString(R.string.detailed),
                slug = fieldSlug
            )
        }
    }
}
