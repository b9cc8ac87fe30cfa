/*
 * Holds only the Apollo ObjectType descriptor for BlockMenu, with no fields.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockMenu {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockMenu").build()
  }
}
