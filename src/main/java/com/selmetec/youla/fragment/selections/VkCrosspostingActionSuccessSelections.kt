package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

public object VkCrosspostingActionSuccessSelections {
  /**
   * message is the only field selected and it is required, so a parsed success always has its
   * text.
   */
  private val messageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("message", CompiledGraphQL._notNull(GraphQLString.type)).build()
  )

  public val __root: List<CompiledSelection>
    get() = messageFields
}
