/*
 * Defines BlockTextBadge's Apollo ObjectType descriptor, which lists no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockTextBadge {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockTextBadge").build()
  }
}
