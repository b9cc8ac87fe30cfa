/*
 * Describes the response shape of the suggestions query as nested compiled selections: the root
 * field suggestions takes one argument bound to the operation variable input, and only text is
 * read from each item. The leaf list comes first because object properties initialize top to
 * bottom.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.Suggestion
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object SuggestionsQuerySelections {
  private val textSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "text",
        type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val suggestionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "suggestions",
        type = Suggestion.type.notNull().list().notNull()
    )
    .arguments(
        listOf(
          CompiledArgument.Builder(Query.__suggestions_params)
          .value(CompiledVariable("input"))
          .build()
        )
    )
    .selections(textSelections)
    .build()
  )

  val __root: List<CompiledSelection> = suggestionsSelections
}
