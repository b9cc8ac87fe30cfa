/*
 * Describes to Apollo the error for an unavailable listing, as an object type implementing the
 * Error interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Объявление недоступно.
 */
class ScreenProductNotAvailableError {
  companion object {
    val type: ObjectType = ObjectType.Builder("ScreenProductNotAvailableError")
      .interfaces(listOf(
          Error.type
        )).build()
  }
}
