/*
 * Checks a field value against an ordered list of rules and reports at most one error. validate
 * dispatches each rule by its type string to a checker, which appends a FieldError carrying the
 * rule's error text and the field slug. All rules run, and the first collected error is returned,
 * so the order of rules decides which message wins.
 */
package com.selmetec.youla.wallet.common.utils

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.utils.YPhoneValidator
import javax.inject.Inject

/**
 * Валидатор филдов кошелька по правилам required, phone и regex.
 */
class WalletFieldValidator @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val phoneValidator: YPhoneValidator
) {

    fun validate(
        slug: String,
        value: String,
        rules: List<WalletRule>
    ): FieldError? {
        val errors = arrayListOf<FieldError>()
        // Rule types other than the three strings are ignored; an empty rule list returns null.
        rules.forEach { rule ->
            when (rule.type) {
                "required" -> validateRequired(slug, value, rule, errors)
                "phone" -> validatePhone(slug, value, rule, errors)
                "regex" -> validateRegex(slug, value, rule, errors)
            }
        }
        return errors.firstOrNull()
    }

    private fun validateRequired(
        alias: String,
        value: String,
        rule: WalletRule,
        errors: ArrayList<FieldError>
    ) {
        // Only an empty string fails here, so a value of spaces passes the required rule.
        if (value.isEmpty()) errors.add(
            FieldError(
                resourceProvider.getString(rule.errorTextRes),
                slug = alias
            )
        )
    }

    private fun validatePhone(
        alias: String,
        value: String,
        rule: WalletRule,
        errors: ArrayList<FieldError>
    ) {
        // Runs whether or not the value is empty, so with both required and phone rules an empty
        // value can collect two errors, of which only the first is returned.
        if (!phoneValidator.isValidNumber(value)) errors.add(
            FieldError(
                resourceProvider.getString(rule.errorTextRes),
                slug = alias
            )
        )
    }

    private fun validateRegex(
        alias: String,
        value: String,
        rule: WalletRule,
        errors: ArrayList<FieldError>
    ) {
        // A rule without a pattern is skipped. The regex is compiled on each call, and matches
        // needs the whole value to fit, so "\\d+" rejects "12a".
        rule.pattern?.let { pattern ->
            val regex = Regex(pattern)
            if (!regex.matches(value)) {
                errors.add(
                    FieldError(
                        resourceProvider.getString(rule.errorTextRes),
                        slug = alias
                    )
                )
            }
        }
    }
}
