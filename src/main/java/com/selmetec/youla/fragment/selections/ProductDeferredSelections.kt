/*
 * Selections of the deferred block: a required id and a required blockType enum value, built once
 * when the object is first used and reused after that.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockType
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductDeferredSelections {

  /**
   * A block the screen loads later; blockType says which.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "blockType",
      type = BlockType.type.notNull()
    ).build()
  )
}
