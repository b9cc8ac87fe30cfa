/*
 * Holds the schema descriptor for the GraphQL object type CategoryPopularItem, declaring no
 * interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class CategoryPopularItem {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CategoryPopularItem").build()
  }
}
