/*
 * Holds the schema descriptor for the GraphQL object type CategoryPopularAd.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class CategoryPopularAd {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CategoryPopularAd").build()
  }
}
