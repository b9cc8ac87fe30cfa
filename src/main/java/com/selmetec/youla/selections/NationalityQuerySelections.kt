/*
 * Describes the selection shape of the nationalities query: a non-null list of non-null
 * Nationality objects. Each element is reduced to __typename plus the fields from the shared
 * Nationality fragment selections.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.NationalitySelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Nationality
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object NationalityQuerySelections {
  /**
   * The fragment lists only Nationality as a possible type, and every list element is typed
   * Nationality, so each element receives the fragment's fields.
   */
  private val nationalityFragmentSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
      typeCondition = "Nationality",
      possibleTypes = listOf("Nationality")
    ).selections(NationalitySelections.__root).build())

  private val nationalitiesSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "nationalities",
      type =
          Nationality.type.notNull().list().notNull()
    ).selections(nationalityFragmentSelections).build())

  public val __root: List<CompiledSelection> = nationalitiesSelections
}
