/*
 * Exposes the object type for the archive-product action, one of the BlockAction union members.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockArchiveProductAction {
  companion object {
    /**
     * Переместить в архив
     */
    val type: ObjectType = ObjectType.Builder("BlockArchiveProductAction").build()
  }
}
