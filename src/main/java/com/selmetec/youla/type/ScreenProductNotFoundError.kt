/*
 * Describes to Apollo the listing-not-found error as an object type that implements the Error
 * interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Объявление не найдено
 */
class ScreenProductNotFoundError {
  companion object {
    val type: ObjectType = ObjectType.Builder("ScreenProductNotFoundError")
      .interfaces(listOf(
          Error.type
        )).build()
  }
}
