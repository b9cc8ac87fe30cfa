/*
 * Holds the schema descriptor for the GraphQL object type CategoryPopular.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class CategoryPopular {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CategoryPopular").build()
  }
}
