/*
 * Exposes a single shared Apollo object type descriptor named Suggestion, without extra
 * configuration.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class Suggestion {
  companion object {
    val type: ObjectType = ObjectType.Builder("Suggestion").build()
  }
}
