/*
 * Holds one validation rule of a store edit field, built from the GraphQL StoreEditField.Rule
 * fragment.
 */
package com.selmetec.youla.store.common.domain.model

import com.selmetec.youla.fragment.StoreEditField

class RuleEntity(
    val type: StoreRuleType,
    val errorText: String,
    val errorUrl: String,
    val value: Int?
)

internal fun StoreEditField.Rule.toRuleEntity(): RuleEntity {
    val type = storeEditFieldRule.type.toStoreRuleType()
    return RuleEntity(
        type = type,
        errorText = storeEditFieldRule.errorText,
        errorUrl = storeEditFieldRule.errorUrl,
        value = when (type) {
            // Only length rules carry a number, read from the params variant that matches the
            // type, so MAX_LENGTH reads onStoreFieldRuleParamsMaxLength.value. Other types, or
            // missing params, give null.
            StoreRuleType.MIN_LENGTH -> storeEditFieldRule.params?.onStoreFieldRuleParamsMinLength?.value
            StoreRuleType.MAX_LENGTH -> storeEditFieldRule.params?.onStoreFieldRuleParamsMaxLength?.value
            StoreRuleType.MAX_LENGTH_ARRAY -> storeEditFieldRule.params?.onStoreFieldRuleArrMaxLength?.value
            else -> null
        }
    )
}
