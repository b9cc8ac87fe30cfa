/*
 * Declares the BlockButtonGroup union over the single-button and double-button group object types.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class BlockButtonGroup {
  companion object {
    /**
     * Группа кнопок
     */
    val type: UnionType = UnionType(
        "BlockButtonGroup",
        BlockGroupSingleButton.type,
        BlockGroupDoubleButton.type
    )
  }
}
