/*
 * Holds only the Apollo ObjectType descriptor for BlockOpenLinkAction, with no fields.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockOpenLinkAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("BlockOpenLinkAction").build()
  }
}
