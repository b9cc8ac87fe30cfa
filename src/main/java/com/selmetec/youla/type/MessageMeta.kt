/*
 * Describes the GraphQL object type MessageMeta by name, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class MessageMeta {
  companion object {
    val type: ObjectType = ObjectType.Builder("MessageMeta").build()
  }
}
