/*
 * Declares the StorePremoderationResolution GraphQL object type by name, with nothing else set.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StorePremoderationResolution {
  companion object {
    val type: ObjectType = ObjectType.Builder("StorePremoderationResolution").build()
  }
}
