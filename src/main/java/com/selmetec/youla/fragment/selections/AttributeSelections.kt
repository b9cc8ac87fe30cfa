/*
 * Describes, as Apollo compiled selections, the fields a product attribute fragment reads: a
 * required title and slug, an optional unit, and a required list of value objects, each carrying a
 * title.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductAttributesBlockValue
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object AttributeSelections {
  /**
   * Sub-selection for each element of values; it must stay declared above rootSelections, which
   * reads it while the object initializes.
   */
  private val valueSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build()
  )

  /**
   * values is typed [ProductAttributesBlockValue!]!, so neither the list nor any of its elements
   * may be null, though the list may be empty.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "slug", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "unit", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "values",
          type = ProductAttributesBlockValue.type.notNull().list().notNull()).selections(valueSelections)
          .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
