/*
 * Holds the schema descriptor for the GraphQL object type Category.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class Category {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Category").build()
  }
}
