/*
 * Builds the StoreFieldRuleParamsMinLength descriptor once; StoreFieldRuleParams includes it as
 * its first union member.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreFieldRuleParamsMinLength {
  companion object {
    private val objectType = ObjectType.Builder("StoreFieldRuleParamsMinLength").build()

    val type: ObjectType
      get() = objectType
  }

}
