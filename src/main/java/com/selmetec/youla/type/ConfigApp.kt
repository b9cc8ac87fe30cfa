/*
 * Holds the schema descriptor for the GraphQL object type ConfigApp.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class ConfigApp {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ConfigApp").build()
  }
}
