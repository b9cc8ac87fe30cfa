/*
 * Provides a single ObjectType with this class's name and the Error interface attached, so it is
 * grouped with the other error types.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class VkCrosspostingServiceIsNotAvailableError {
  companion object {
    val type: ObjectType = ObjectType.Builder("VkCrosspostingServiceIsNotAvailableError")
        .interfaces(listOf(Error.type))
        .build()
  }
}
