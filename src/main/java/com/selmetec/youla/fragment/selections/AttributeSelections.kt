package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductAttributesBlockValue
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

/**
 * Must stay above rootSelections, which reads it while the object initializes.
 */
public object AttributeSelections {
  private val valueSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "title", type = CompiledGraphQL.`$notNull`(GraphQLString.type)).build()
  )

  /**
   * values is a non-null list with non-null entries, so it may be empty but never holds null; only
   * unit may be absent.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "title", type = CompiledGraphQL.`$notNull`(GraphQLString.type)).build(),
      CompiledField.Builder(name = "slug", type = CompiledGraphQL.`$notNull`(GraphQLString.type)).build(),
      CompiledField.Builder(name = "unit", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "values",
          type = CompiledGraphQL.`$notNull`(CompiledGraphQL.`$list`(CompiledGraphQL.`$notNull`(ProductAttributesBlockValue.type)))).selections(valueSelections)
          .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
