/*
 * Exposes one ObjectType with this class's name that implements the shared Error interface, built
 * once in the companion.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class VkCrosspostingVkTokenAlreadyUsedError {
  companion object {
    val type: ObjectType = ObjectType.Builder("VkCrosspostingVkTokenAlreadyUsedError")
        .interfaces(listOf(Error.type))
        .build()
  }
}
