/*
 * Declares an ObjectType with this class's name that lists the shared Error interface, built once
 * in the companion object.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class VkCrosspostingInvalidVkTokenError {
  companion object {
    val type: ObjectType = ObjectType.Builder("VkCrosspostingInvalidVkTokenError")
        .interfaces(listOf(Error.type))
        .build()
  }
}
