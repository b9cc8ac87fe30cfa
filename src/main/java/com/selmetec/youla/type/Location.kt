/*
 * Describes the GraphQL object type Location by name, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Location {
  companion object {
    val type: ObjectType = ObjectType.Builder("Location").build()
  }
}
