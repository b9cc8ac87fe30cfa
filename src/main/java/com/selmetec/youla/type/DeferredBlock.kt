/*
 * Schema object type DeferredBlock, described by its name only, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class DeferredBlock {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeferredBlock").build()
  }
}
