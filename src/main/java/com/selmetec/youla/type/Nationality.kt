/*
 * Schema descriptor for the GraphQL object type Nationality, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Nationality {
  companion object {
    val type: ObjectType = ObjectType.Builder("Nationality").build()
  }
}
