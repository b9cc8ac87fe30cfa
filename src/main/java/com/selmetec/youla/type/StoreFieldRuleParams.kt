/*
 * Builds the StoreFieldRuleParams union over StoreFieldRuleParamsMinLength,
 * StoreFieldRuleParamsMaxLength and StoreFieldRuleArrMaxLength, reading their descriptors at
 * companion initialization.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class StoreFieldRuleParams {
  companion object {
    private val unionType = UnionType("StoreFieldRuleParams", StoreFieldRuleParamsMinLength.type,
        StoreFieldRuleParamsMaxLength.type, StoreFieldRuleArrMaxLength.type)

    val type: UnionType
      get() = unionType
  }

}
