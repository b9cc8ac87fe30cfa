/*
 * Lists the four non-null string fields read for a share block as an Apollo selection set. With no
 * nested objects, it has no __typename or fragment entries, unlike the polymorphic fields
 * elsewhere in this package.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductShareSelections {

  /**
   * The share block: title, text and link to share.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shareText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shareUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
