/*
 * Declares the Apollo selection set for a publication info block: an id, a text and a properties
 * list read through the shared property fragment. __root passes the private properties list to
 * selections(), so properties must stay declared above it, because Kotlin initializes object
 * properties in source order.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductPublicationInfoBlockProperty
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ProductPublicationInfoSelections {
  /**
   * Each list element is read with its __typename, and the property fields apply only when that
   * name matches the fragment's single possible type.
   */
  private val properties: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductPublicationInfoBlockProperty",
      possibleTypes = listOf("ProductPublicationInfoBlockProperty")
    ).selections(ProductPublicationInfoPropertySelections.__root).build()
  )

  /**
   * The publication info text and its properties.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "properties",
      type = ProductPublicationInfoBlockProperty.type.notNull().list().notNull()
    ).selections(properties).build()
  )
}
