/*
 * Declares the StorePage GraphQL object type by name, with nothing else set.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StorePage {
  companion object {
    val type: ObjectType = ObjectType.Builder("StorePage").build()
  }
}
