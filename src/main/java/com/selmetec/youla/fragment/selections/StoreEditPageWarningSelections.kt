/*
 * Selects a single non-null string, descriptionText, from a page warning. StorePageSelections
 * places this list inside its StorePageWarning fragment.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StoreEditPageWarningSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "descriptionText",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
