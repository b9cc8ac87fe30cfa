/*
 * Holds the schema descriptor for the GraphQL object type CvActionSuccess.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class CvActionSuccess {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CvActionSuccess").build()
  }
}
