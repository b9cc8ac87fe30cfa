/*
 * Describes the GraphQL object type Init by name, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Init {
  companion object {
    val type: ObjectType = ObjectType.Builder("Init").build()
  }
}
