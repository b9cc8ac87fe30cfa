/*
 * Holds the schema descriptor for the GraphQL object type CategoryExcludePresentations, declaring
 * no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class CategoryExcludePresentations {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CategoryExcludePresentations").build()
  }
}
