/*
 * Defines BlockMenuItem's Apollo ObjectType descriptor, which lists no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockMenuItem {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockMenuItem").build()
  }
}
