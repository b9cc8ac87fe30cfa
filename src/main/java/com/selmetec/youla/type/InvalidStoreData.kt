/*
 * Describes the GraphQL object type InvalidStoreData as implementing the Error interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class InvalidStoreData {
  companion object {
    val type: ObjectType = ObjectType.Builder("InvalidStoreData")
        .interfaces(
      listOf(
        Error.type
      )
    ).build()
  }
}
