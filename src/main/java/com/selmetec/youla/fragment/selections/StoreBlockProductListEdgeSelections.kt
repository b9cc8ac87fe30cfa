/*
 * Selects one edge of a store product list for Apollo: a nullable product node and its non-null
 * offset. The node is narrowed by __typename to the shared feed product fragment through the
 * private node list, which is declared first so __root can use it.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Product
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StoreBlockProductListEdgeSelections {
  /**
   * Because node is nullable, an edge may carry only its offset, so readers must handle an edge
   * without a product.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(FeedProductSelections.__root).build()
  )

  /**
   * One product of a block's product list with its offset.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Product.type
    ).selections(node).build(),
    CompiledField.Builder(
      name = "offset",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
