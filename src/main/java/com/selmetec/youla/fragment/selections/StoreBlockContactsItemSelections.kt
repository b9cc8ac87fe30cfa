/*
 * Selects one contact entry for Apollo: a non-null id and title, a nullable description, phones
 * and address, and an optional coordinates object. Coordinates are plain fields with no __typename
 * or fragment, read through the private coords list declared above __root.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLFloat
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreCoords
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StoreBlockContactsItemSelections {
  /**
   * When coords is present, latitude and longitude are both non-null Floats, so a reader never
   * sees half a coordinate pair; otherwise the whole object is null.
   */
  private val coords: List<CompiledSelection> = listOf(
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
   * One contact of a contacts block; coords are given only for an address.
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
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneAdditional",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "coords",
      type = StoreCoords.type
    ).selections(coords).build()
  )
}
