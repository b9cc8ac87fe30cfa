/*
 * Holds the schema descriptor for the GraphQL object type Cv.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class Cv {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Cv").build()
  }
}
