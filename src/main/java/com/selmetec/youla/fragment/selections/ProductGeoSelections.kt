/*
 * Lists the Apollo compiled selections for a product location: id, address, whether the exact
 * address may be shown, coordinates, and optional distance and notice texts. Every field is a
 * plain object or scalar, so no `__typename` or fragment is selected.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.Coordinates
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLFloat
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductGeoSelections {
  /**
   * Latitude and longitude are both non-null floats, so a coordinates object without either one
   * breaks the non-null contract.
   */
  private val coordinatesSelections: List<CompiledSelection> = listOf(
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
   * Only distanceText and noticeText may come back null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showExactAddress",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "coordinates",
      type = Coordinates.type.notNull()
    ).selections(coordinatesSelections).build(),
    CompiledField.Builder(
      name = "distanceText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "noticeText",
      type = GraphQLString.type
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
