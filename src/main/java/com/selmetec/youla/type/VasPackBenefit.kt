/*
 * Apollo descriptor of the GraphQL object type VasPackBenefit, built by name.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class VasPackBenefit {
  companion object {
    val type: ObjectType = ObjectType.Builder("VasPackBenefit").build()
  }
}
