/*
 * Describes the product button target for Apollo: its id and title plus a nullable item, which is
 * narrowed to the shared store block product fragment. StoreBlockGalleryTextSelections applies
 * this fragment when a button item's __typename is StoreBlockButtonProduct.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Product
import com.selmetec.youla.type.StoreBlockProduct
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StoreBlockButtonProductSelections {
  /**
   * Because item is nullable, a null item carries no nested fields. A non-null item gets the
   * product fields only when its __typename is StoreBlockProduct.
   */
  private val item: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockProduct",
      possibleTypes = listOf("StoreBlockProduct")
    ).selections(StoreBlockProductSelections.__root).build()
  )

  /**
   * The product a block's button opens.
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
      name = "item",
      type = StoreBlockProduct.type
    ).selections(item).build()
  )
}
