/*
 * Describes the GraphQL object type Icon by name, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Icon {
  companion object {
    val type: ObjectType = ObjectType.Builder("Icon").build()
  }
}
