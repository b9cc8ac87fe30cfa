/*
 * Holds only the Apollo ObjectType descriptor for BlockSubscribeToSellerAction and declares no
 * interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockSubscribeToSellerAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockSubscribeToSellerAction").build()
  }
}
