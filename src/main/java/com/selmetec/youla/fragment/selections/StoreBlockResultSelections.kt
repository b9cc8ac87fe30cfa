/*
 * Describes the result of a single store-block field. __typename is read, then at most one of
 * seven fragments applies: one per concrete block type, plus the two failure types. Each fragment
 * takes its fields from that type's own selection object. Unlike StoreBlocksResultSelections,
 * there is no catch-all StoreBlock fragment, so a block type outside the five listed yields only
 * __typename.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Each fragment's possibleTypes names just its own type, so a fragment applies only when
 * __typename equals it exactly. A new block type therefore needs a new fragment here and in
 * StoreBlocksResultSelections.
 */
public object StoreBlockResultSelections {

  /**
   * __typename picks the block fragment, or the validation or invalid-data outcome.
   */
  public val __root: List<CompiledSelection> = listOf(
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
      typeCondition = "ValidationError",
      possibleTypes = listOf("ValidationError")
    ).selections(ValidationErrorSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "InvalidStoreData",
      possibleTypes = listOf("InvalidStoreData")
    ).selections(InvalidStoreDataSelections.__root).build()
  )
}
