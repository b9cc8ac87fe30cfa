/*
 * Schema interface type Error, which CvActionValidationError lists among its interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.InterfaceType

class Error {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Error").build()
  }
}
