/*
 * Declares the custom scalar Cursor, mapped to kotlin.String on the client.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

public class Cursor {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Cursor", "kotlin.String")
  }
}
