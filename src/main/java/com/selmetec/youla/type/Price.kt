/*
 * Schema descriptor for the GraphQL object type Price, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Price {
  companion object {
    val type: ObjectType = ObjectType.Builder("Price").build()
  }
}
