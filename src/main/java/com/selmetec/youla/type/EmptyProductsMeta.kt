/*
 * Schema object type EmptyProductsMeta, described by its name only, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class EmptyProductsMeta {
  companion object {
    val type: ObjectType = ObjectType.Builder("EmptyProductsMeta").build()
  }
}
