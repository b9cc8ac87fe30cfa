/*
 * Describes the GraphQL object type Infoblock by name, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Infoblock {
  companion object {
    val type: ObjectType = ObjectType.Builder("Infoblock").build()
  }
}
