/*
 * Declares the BlockButton union, which has BlockActionButton as its only member.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class BlockButton {
  companion object {
    /**
     * Кнопка
     */
    val type: UnionType = UnionType(
        "BlockButton",
        BlockActionButton.type
    )
  }
}
