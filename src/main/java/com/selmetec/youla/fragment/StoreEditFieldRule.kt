/*
 * Holds one validation rule for a store edit field as Apollo fragment data: a rule type, error
 * text, an error URL and optional parameters.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreEditFieldRule(
    val type: String,

    val errorText: String,

    val errorUrl: String,

    val params: Params?
) : Fragment.Data {
    /**
     * Each variant field here is nullable, so a limit is present only when both its variant and
     * that variant's value are non-null.
     */
    data class Params(
        val __typename: String,

        val onStoreFieldRuleParamsMinLength: OnStoreFieldRuleParamsMinLength?,

        val onStoreFieldRuleParamsMaxLength: OnStoreFieldRuleParamsMaxLength?,

        val onStoreFieldRuleArrMaxLength: OnStoreFieldRuleArrMaxLength?
    )

    data class OnStoreFieldRuleParamsMinLength(
        val value: Int?
    )

    data class OnStoreFieldRuleParamsMaxLength(
        val value: Int?
    )

    data class OnStoreFieldRuleArrMaxLength(
        val value: Int?
    )
}
