/*
 * Declares an ObjectType with this class's name whose only declared interface is the shared Error
 * type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class VkCrosspostingVkAccountIsBlockedError {
  companion object {
    val type: ObjectType = ObjectType.Builder("VkCrosspostingVkAccountIsBlockedError")
        .interfaces(listOf(Error.type))
        .build()
  }
}
