/*
 * Holds the schema descriptor for object type CvActionForbiddenError, which lists Error.type as
 * its interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class CvActionForbiddenError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CvActionForbiddenError").interfaces(listOf(Error.type)).build()
  }
}
