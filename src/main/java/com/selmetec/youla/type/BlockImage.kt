/*
 * Defines BlockImage's Apollo ObjectType descriptor and records that BlockImage implements the
 * BlockMedia interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockImage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockImage")
        .interfaces(listOf(BlockMedia.type))
        .build()
  }
}
