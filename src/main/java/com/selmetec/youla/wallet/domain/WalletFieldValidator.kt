/*
 * Checks one form field value against a list of wallet rules and reports at most one error.
 * validate sends each rule to a private check by its type string. Each failing check appends a
 * FieldError with the rule's message text and the field slug to a shared list, and the first entry
 * in rule order is returned. Rules with an unrecognised type are ignored.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.models.FieldError
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YPhoneValidator
import javax.inject.Inject

class WalletFieldValidator @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneValidator: YPhoneValidator
) {

    fun validate(slug: String, value: String, rules: List<WalletRule>): FieldError? {
        val errorsList = arrayListOf<FieldError>()
        // Every rule is checked even after one fails, but only the first error is returned, so
        // rule order decides which message wins, for example required before phone.
        rules.forEach { rule ->
            when (rule.type) {
                WALLET_RULE_TYPE_REQUIRED -> validateRequired(slug, value, rule, errorsList)
                WALLET_RULE_TYPE_PHONE -> validatePhone(slug, value, rule, errorsList)
                WALLET_RULE_TYPE_REGEX -> validateRegex(slug, value, rule, errorsList)
            }
        }
        return errorsList.firstOrNull()
    }

    private fun validateRequired(
        slug: String,
        value: String,
        rule: WalletRule,
        errorsList: ArrayList<FieldError>
    ) {
        if (value.isEmpty()) {
            errorsList.add(
                FieldError(
                    resourceProvider.getString(rule.errorTextRes),
                    slug = slug
                )
            )
        }
    }

    private fun validatePhone(
        slug: String,
        value: String,
        rule: WalletRule,
        errorsList: ArrayList<FieldError>
    ) {
        if (!phoneValidator.isValidNumber(value)) {
            errorsList.add(
                FieldError(
                    resourceProvider.getString(rule.errorTextRes),
                    slug = slug
                )
            )
        }
    }

    private fun validateRegex(
        slug: String,
        value: String,
        rule: WalletRule,
        errorsList: ArrayList<FieldError>
    ) {
        // A regex rule with no pattern is skipped. matches needs the whole value to fit the
        // pattern, which is compiled again on each call.
        rule.pattern?.also { pattern ->
            if (!value.matches(pattern.toRegex())) {
                errorsList.add(
                    FieldError(
                        resourceProvider.getString(rule.errorTextRes),
                        slug = slug
                    )
                )
            }
        }
    }
}
