/*
 * Holds the schema descriptor for the GraphQL object type CategoryIcon.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class CategoryIcon {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CategoryIcon").build()
  }
}
