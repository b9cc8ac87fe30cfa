/*
 * Holds only the Apollo ObjectType descriptor for BlockComplainToProductAction and declares no
 * interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockComplainToProductAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockComplainToProductAction").build()
  }
}
