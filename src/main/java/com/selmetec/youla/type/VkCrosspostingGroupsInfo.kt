/*
 * Exposes one ObjectType named after this class, with no interfaces attached, built once in the
 * companion.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class VkCrosspostingGroupsInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("VkCrosspostingGroupsInfo")
        .build()
  }
}
