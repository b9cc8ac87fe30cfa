/*
 * Exposes the BlockActionButton object type, which BlockButton lists as its only union member.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockActionButton {
  companion object {
    /**
     * Кнопка
     */
    val type: ObjectType = ObjectType.Builder("BlockActionButton").build()
  }
}
