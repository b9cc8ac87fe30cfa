package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

public object ProductNativeAdvertSelections {
  /**
   * Every field is non-null, so a response missing any of them cannot fill this fragment.
   * categoryId and subcategoryId are Ints, not IDs.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "isOwner",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "categoryId",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "subcategoryId",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
