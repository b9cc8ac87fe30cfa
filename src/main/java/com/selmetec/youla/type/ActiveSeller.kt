/*
 * Apollo descriptor of the GraphQL object ActiveSeller, plus the screen argument of its texts
 * field.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class ActiveSeller {
  companion object {
    val type: ObjectType = ObjectType.Builder("ActiveSeller").build()

    val __texts_screen = CompiledArgumentDefinition.Builder("screen").build()
  }
}
