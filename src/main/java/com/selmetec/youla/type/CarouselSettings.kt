/*
 * Holds the schema descriptor for the GraphQL object type CarouselSettings.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class CarouselSettings {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CarouselSettings").build()
  }
}
