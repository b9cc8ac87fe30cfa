/*
 * Holds only the Apollo ObjectType descriptor for BlockPublishProductAction and declares no
 * interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockPublishProductAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockPublishProductAction").build()
  }
}
