/*
 * Holds the schema descriptor for the GraphQL object type Coordinates.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class Coordinates {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Coordinates").build()
  }
}
