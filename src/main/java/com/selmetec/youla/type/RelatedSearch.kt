/*
 * Supplies the Apollo ObjectType named RelatedSearch, with no other properties set.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class RelatedSearch {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "RelatedSearch").build()
  }
}
