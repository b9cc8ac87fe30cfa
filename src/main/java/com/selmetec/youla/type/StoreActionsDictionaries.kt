/*
 * Declares the GraphQL object type StoreActionsDictionaries, which lists no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreActionsDictionaries {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreActionsDictionaries").build()
  }
}
