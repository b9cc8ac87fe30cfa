/*
 * Holds the schema descriptor for the GraphQL object type CategoryIconURL.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class CategoryIconURL {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CategoryIconURL").build()
  }
}
