/*
 * Describes the GraphQL object type InfoblockCloseResult by name, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class InfoblockCloseResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("InfoblockCloseResult").build()
  }
}
