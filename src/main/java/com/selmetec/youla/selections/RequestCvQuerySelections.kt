/*
 * Describes the selection tree for a query that reads the cv field, which takes no arguments, and
 * picks personal fields plus nested nationality, image and location objects. The nested lists come
 * first, __cvSelections assembles them, and __rootSelections wraps the result under cv. Only
 * nationality goes through a fragment with __typename. Image and location list plain fields
 * directly.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.NationalitySelections
import com.selmetec.youla.type.CandidateStatus
import com.selmetec.youla.type.Cv
import com.selmetec.youla.type.GraphQLFloat
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Image
import com.selmetec.youla.type.Location
import com.selmetec.youla.type.Nationality
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object RequestCvQuerySelections {
  /**
   * Reuses NationalitySelections.__root through a fragment whose only possible type is
   * Nationality, so the fragment applies to every nationality value that is present.
   */
  private val __nationalitySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Nationality",
      possibleTypes = listOf("Nationality")
    ).selections(
      NationalitySelections.__root
    ).build()
  )

  /**
   * Both fields are non-null only when an image object is present, because the image field itself
   * is nullable in __cvSelections.
   */
  private val __imageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * latitude and longitude use the GraphQL Float scalar and must both be present whenever a
   * location is returned.
   */
  private val __locationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "latitude",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "longitude",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * Only candidateStatus is marked notNull. Every other field here, including the three nested
   * objects, may come back null.
   */
  private val __cvSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "birthDate",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "nationality",
      type = Nationality.type
    ).selections(__nationalitySelections
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image.type
    ).selections(__imageSelections
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = Location.type
    ).selections(__locationSelections
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "candidateStatus",
      type = CandidateStatus.type.notNull()
    ).build()
  )

  /**
   * cv itself is non-null, unlike most of the fields beneath it.
   */
  private val __rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cv",
      type = Cv.type.notNull()
    ).selections(__cvSelections
    ).build()
  )

  public val __root: List<CompiledSelection> = __rootSelections
}
