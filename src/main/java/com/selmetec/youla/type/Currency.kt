/*
 * Holds the schema descriptor for the GraphQL object type Currency.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class Currency {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Currency").build()
  }
}
