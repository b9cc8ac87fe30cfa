package com.selmetec.youla.wallet.common.domain.interactor

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.WALLET_RULE_TYPE_PHONE
import com.selmetec.youla.wallet.WALLET_RULE_TYPE_REGEX
import com.selmetec.youla.wallet.WALLET_RULE_TYPE_REQUIRED
import com.selmetec.youla.wallet.common.utils.WalletFieldValidator
import com.selmetec.youla.wallet.common.utils.WalletRule
import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesData
import io.reactivex.Single
import javax.inject.Inject

class WalletFieldsValidationInteractor @Inject constructor(
    private val validator: WalletFieldValidator,
    private val resourceProvider: ResourceProvider
) {

    /**
     * The rule set of a form field, by its alias. An unknown alias gets no rules and always passes.
     */
    private fun rulesFor(alias: String): List<WalletRule> {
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
     * Errors keyed by alias; a null list gives an empty map. A later error for a repeated alias
     * replaces the earlier one.
     */
    private fun validateAll(data: List<Pair<String, String>>?): Map<String, FieldError> {
        val fieldsErrors = mutableMapOf<String, FieldError>()
        data?.forEach { (alias, value) ->
            validator.validate(alias, value, rulesFor(alias))?.also { error ->
                fieldsErrors[alias] = error
            }
        }
        return fieldsErrors
    }

    /**
     * Validates all fields of a form; runs on subscription, on the subscriber's scheduler.
     */
    fun validateFields(data: List<Pair<String, String>>?): Single<Map<String, FieldError>> {
        return Single.fromCallable { validateAll(data) }
    }

    /**
     * After an INN lookup: when the suggestion carried no more than the INN and the type
     * (propertiesCount is the number of non-null suggested properties, 0 when nothing came), the
     * INN field gets the "nothing found" error. Otherwise there are no errors: the suggested data
 * replaces what was entered.
     */
    fun validateSuggestions(data: WalletRequisitesData, propertiesCount: Int): Map<String, FieldError> {
        return if (propertiesCount <= SUGGESTION_INN_AND_TYPE_ONLY) {
            mapOf(
                INN_ALIAS to FieldError(
                    text = resourceProvider.getString(R.string.wallet_requisites_field_edit_error_inn_suggest_empty),
                    slug = INN_ALIAS
                )
            )
        } else {
            emptyMap()
        }
    }

    private companion object {
        const val INN_ALIAS = "inn"
        const val SUGGESTION_INN_AND_TYPE_ONLY = 2
    }
}
