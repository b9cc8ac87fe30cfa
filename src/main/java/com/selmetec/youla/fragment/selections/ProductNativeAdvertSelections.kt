/*
 * Lists the Apollo compiled selections for a native advert slot: an id, an ownership flag, and
 * category and subcategory ids. All of them are required scalars, with no nested objects.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductNativeAdvertSelections {
  /**
   * Because all four fields are non-null, a response missing any of them does not satisfy this
   * selection.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isOwner",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categoryId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subcategoryId",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
