/*
 * Schema object type CvActionValidationError, declared to implement the Error interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class CvActionValidationError {
  companion object {
    val type: ObjectType = ObjectType.Builder("CvActionValidationError").interfaces(listOf(Error.type)).build()
  }
}
