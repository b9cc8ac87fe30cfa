/*
 * Describes, as Apollo compiled selections, what is read for one product entry of a store block:
 * two required flags and a required product object. The product's fields come from the shared
 * feed-product selection, plus its own nullable description.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Product
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StoreBlockProductSelections {
  /**
   * __typename lets the reader match the Product fragment below. Its possibleTypes holds only
   * Product, so a product of any other type gets just __typename and description.
   */
  private val product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(FeedProductSelections.__root).build()
  )

  /**
   * A product shown in a store block, read through the FeedProduct fragment.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isOpenable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isVisible",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = Product.type.notNull()
    ).selections(product).build()
  )
}
