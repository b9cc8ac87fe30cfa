/*
 * Holds one StoreFieldRuleArrMaxLength ObjectType, which the StoreFieldRuleParams union lists as
 * its third member.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreFieldRuleArrMaxLength {
  companion object {
    private val objectType = ObjectType.Builder("StoreFieldRuleArrMaxLength").build()

    val type: ObjectType
      get() = objectType
  }

}
