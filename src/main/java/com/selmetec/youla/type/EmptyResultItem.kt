/*
 * Schema object type EmptyResultItem, which is also a member of the FeedItem union.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class EmptyResultItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("EmptyResultItem").build()
  }
}
