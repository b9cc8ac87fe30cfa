/*
 * Holds the schema descriptor for the GraphQL object type ChangeProductFiltersMeta, declaring no
 * interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class ChangeProductFiltersMeta {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ChangeProductFiltersMeta").build()
  }
}
