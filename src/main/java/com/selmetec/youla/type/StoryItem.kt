/*
 * Exposes a single shared Apollo object type descriptor named StoryItem, without extra
 * configuration.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoryItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoryItem").build()
  }
}
