/*
 * Describes the GraphQL object type HeaderItem by name, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class HeaderItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("HeaderItem").build()
  }
}
