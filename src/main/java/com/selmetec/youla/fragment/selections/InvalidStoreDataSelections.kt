/*
 * Holds the compiled selections of a fragment that reads one required message string. __root
 * exposes the private list unchanged, and it is declared after that list so the list is set first.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object InvalidStoreDataSelections {
  private val messageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
      ).build()
  )

  val __root: List<CompiledSelection> = messageSelections
}
