/*
 * Holds only the Apollo ObjectType descriptor for BlockGroupSingleButton and declares no
 * interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockGroupSingleButton {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockGroupSingleButton").build()
  }
}
