/*
 * Validates a whole wallet form given as pairs of field alias and value. Each alias maps to a
 * fixed rule list, and WalletFieldValidator checks each field against it. Failing fields are
 * collected into a map from alias to their single error, and an empty map means the form passed.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.models.FieldError
import com.selmetec.youla.wallet.R
import io.reactivex.Single
import javax.inject.Inject

class WalletFieldsValidationInteractor @Inject constructor(
    private val validator: WalletFieldValidator
) {

    /**
     * В зависимости от алиаса возвращает нужный набор правил
     * */
    private fun rulesFor(alias: String): List<WalletRule> {
        // An unknown alias gets no rules and so always passes. The zip pattern accepts exactly
        // six digits. For example, "123456" passes, while "12345" and "123456123456"
        // fail.
        return when (alias) {
            "surname",
            "name",
            "addressHouse",
            "addressCity",
            "addressStreet",
            "addressOffice",
            "edi_id" -> listOf(WalletRule(WALLET_RULE_TYPE_REQUIRED, R.string.wallet_requisites_field_edit_error))
            "phone" -> listOf(
                WalletRule(WALLET_RULE_TYPE_REQUIRED, R.string.wallet_requisites_field_edit_error),
                WalletRule(WALLET_RULE_TYPE_PHONE, R.string.wallet_requisites_field_edit_error)
            )
            "operator_id" -> listOf(
                WalletRule(WALLET_RULE_TYPE_REQUIRED, R.string.wallet_edi_operator_id_placeholder)
            )
            "addressZip" -> listOf(
                WalletRule(WALLET_RULE_TYPE_REQUIRED, R.string.wallet_requisites_field_edit_error),
                WalletRule(WALLET_RULE_TYPE_REGEX, R.string.wallet_requisites_field_edit_error, pattern = "^\\d{6}\$")
            )
            else -> emptyList()
        }
    }

    /**
     * Валидирует все поля формы
     * */
    private fun validateAll(data: List<Pair<String, String>>?): MutableMap<String, FieldError> {
        val fieldsErrors = mutableMapOf<String, FieldError>()
        // A null list yields an empty map. If an alias appears twice, a later error replaces an
        // earlier one, but a later valid entry does not remove an earlier error.
        data?.forEach { field ->
            val alias = field.first
            val value = field.second
            validator.validate(alias, value, rulesFor(alias))?.also { error ->
                fieldsErrors[alias] = error
            }
        }
        return fieldsErrors
    }

    /**
     * Фасад валидации всех полей формы
     * */
    fun validateFields(data: List<Pair<String, String>>?): Single<Map<String, FieldError>> {
        // Validation runs when the Single is subscribed, and again on each new subscription.
        return Single.fromCallable {
            validateAll(data)
        }
    }
}
