/*
 * Registers the internal service error with Apollo as an object type that implements the Error
 * interface.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Внутрення ошибка сервиса
 */
class ScreenInternalError {
  companion object {
    val type: ObjectType = ObjectType.Builder("ScreenInternalError")
      .interfaces(listOf(
          Error.type
        )).build()
  }
}
