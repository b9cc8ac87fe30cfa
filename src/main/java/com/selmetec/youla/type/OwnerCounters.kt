/*
 * Schema descriptor for the GraphQL object type OwnerCounters, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class OwnerCounters {
  companion object {
    val type: ObjectType = ObjectType.Builder("OwnerCounters").build()
  }
}
