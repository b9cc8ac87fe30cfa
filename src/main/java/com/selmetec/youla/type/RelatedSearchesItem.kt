/*
 * Holds a name-only Apollo ObjectType for the RelatedSearchesItem GraphQL type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class RelatedSearchesItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "RelatedSearchesItem").build()
  }
}
