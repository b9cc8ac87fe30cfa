/*
 * Exposes a single shared Apollo object type descriptor named SuggestedCategory, without extra
 * configuration.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class SuggestedCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder("SuggestedCategory").build()
  }
}
