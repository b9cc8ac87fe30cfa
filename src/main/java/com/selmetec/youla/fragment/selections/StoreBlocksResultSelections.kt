/*
 * Describes the result of a store-blocks field: __typename, then either the blocks list of a
 * StoreBlocks value or the fields of ValidationError or InvalidStoreData. Each block is read as
 * __typename plus its concrete type's fragment. On top of that, StoreBlockUnknownSelections is
 * applied through a StoreBlock fragment covering all five block types. Both fragments apply to the
 * same block, so its common fields are selected twice with the same shape.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreBlock
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object StoreBlocksResultSelections {
  /**
   * Worked case: a block with __typename StoreBlockText matches the StoreBlockText fragment and
   * also the StoreBlock fragment, whose possibleTypes include StoreBlockText. A __typename outside
   * the five matches neither and yields only __typename.
   */
  private val blocks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockContacts",
      possibleTypes = listOf("StoreBlockContacts")
    ).selections(StoreBlockContactsSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockText",
      possibleTypes = listOf("StoreBlockText")
    ).selections(StoreBlockTextSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockProductList",
      possibleTypes = listOf("StoreBlockProductList")
    ).selections(StoreBlockProductListSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockProduct",
      possibleTypes = listOf("StoreBlockProduct")
    ).selections(StoreBlockSingleProductSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockGalleryText",
      possibleTypes = listOf("StoreBlockGalleryText")
    ).selections(StoreBlockGalleryTextSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlock",
      possibleTypes = listOf("StoreBlockContacts", "StoreBlockText", "StoreBlockProductList", "StoreBlockProduct", "StoreBlockGalleryText")
    ).selections(StoreBlockUnknownSelections.__root).build()
  )

  /**
   * blocks is a nullable list of non-null blocks, so a StoreBlocks value may carry null instead of
   * a list, but never a null entry.
   */
  private val onStoreBlocks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "blocks",
      type = StoreBlock.type.notNull().list()
    ).selections(blocks).build()
  )

  /**
   * The blocks of a page after a change, or the validation or invalid-data outcome.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlocks",
      possibleTypes = listOf("StoreBlocks")
    ).selections(onStoreBlocks).build(),
    CompiledFragment.Builder(
      typeCondition = "ValidationError",
      possibleTypes = listOf("ValidationError")
    ).selections(ValidationErrorSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "InvalidStoreData",
      possibleTypes = listOf("InvalidStoreData")
    ).selections(InvalidStoreDataSelections.__root).build()
  )
}
