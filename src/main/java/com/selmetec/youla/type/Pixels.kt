/*
 * Schema descriptor for the GraphQL object type Pixels, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Pixels {
  companion object {
    val type: ObjectType = ObjectType.Builder("Pixels").build()
  }
}
