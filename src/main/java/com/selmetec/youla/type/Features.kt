/*
 * Schema object type Features, together with the definition of the codes argument used by its
 * toggles field.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Features {
  companion object {
    val __toggles_codes: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("codes").build()

    val type: ObjectType = ObjectType.Builder("Features").build()
  }
}
