/*
 * Holds only the Apollo ObjectType descriptor for BlockCallToSellerAction and declares no
 * interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockCallToSellerAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockCallToSellerAction").build()
  }
}
