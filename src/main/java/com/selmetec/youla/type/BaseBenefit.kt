/*
 * Apollo descriptor of the GraphQL object type BaseBenefit, built by name.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BaseBenefit {
  companion object {
    val type: ObjectType = ObjectType.Builder("BaseBenefit").build()
  }
}
