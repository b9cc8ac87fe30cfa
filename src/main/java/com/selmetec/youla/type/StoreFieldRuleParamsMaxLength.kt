/*
 * Builds the StoreFieldRuleParamsMaxLength descriptor once; StoreFieldRuleParams includes it as
 * its second union member.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreFieldRuleParamsMaxLength {
  companion object {
    private val objectType = ObjectType.Builder("StoreFieldRuleParamsMaxLength").build()

    val type: ObjectType
      get() = objectType
  }

}
