/*
 * Holds the Apollo object-type descriptor for AdvParamsQuery, plus compiled argument definitions
 * for categoryId and subcategoryId.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class AdvParamsQuery {
  companion object {
    val type = ObjectType.Builder("AdvParamsQuery").build()

    val __categoryParams_categoryId = CompiledArgumentDefinition.Builder("categoryId").build()

    val __categoryParams_subcategoryId = CompiledArgumentDefinition.Builder("subcategoryId").build()
  }
}
