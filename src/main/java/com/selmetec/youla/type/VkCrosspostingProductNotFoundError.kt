/*
 * Builds one ObjectType with this class's name and marks it as implementing the shared Error
 * interface type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class VkCrosspostingProductNotFoundError {
  companion object {
    val type: ObjectType = ObjectType.Builder("VkCrosspostingProductNotFoundError")
        .interfaces(listOf(Error.type))
        .build()
  }
}
