/*
 * Holds only the Apollo ObjectType descriptor for BlockDeleteProductAction and declares no
 * interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockDeleteProductAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockDeleteProductAction").build()
  }
}
