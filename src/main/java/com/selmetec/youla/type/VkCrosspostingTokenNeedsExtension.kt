/*
 * Builds one ObjectType with this class's name, listing Error.type as its only interface, built
 * once in the companion.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class VkCrosspostingTokenNeedsExtension {
  companion object {
    val type: ObjectType = ObjectType.Builder("VkCrosspostingTokenNeedsExtension")
        .interfaces(listOf(Error.type))
        .build()
  }
}
