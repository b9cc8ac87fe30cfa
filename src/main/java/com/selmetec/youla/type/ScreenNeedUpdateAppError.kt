/*
 * Describes to Apollo the error for an outdated app API version, as an object implementing Error.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * В приложении устарела версия АПИ
 */
class ScreenNeedUpdateAppError {
  companion object {
    val type: ObjectType = ObjectType.Builder("ScreenNeedUpdateAppError")
      .interfaces(listOf(
          Error.type
        )).build()
  }
}
