/*
 * Holds the schema descriptor for object type CvActionFailedError, which lists Error.type as its
 * interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

public class CvActionFailedError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CvActionFailedError").interfaces(listOf(Error.type)).build()
  }
}
