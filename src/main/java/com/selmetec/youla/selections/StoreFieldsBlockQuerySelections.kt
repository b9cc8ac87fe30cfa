/*
 * Describes the fields of the store fields block query: store, then fieldsBlock, a list of
 * StoreField items filled by the StoreEditFieldSelections fragment. Lists are declared innermost
 * first because each initializer reads the one above it, and __root exposes the store field.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StoreEditFieldSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.Store
import com.selmetec.youla.type.StoreField
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object StoreFieldsBlockQuerySelections {
  /**
   * An item's fragment fields apply only when its __typename is "StoreField".
   */
  private val fieldSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "StoreField", possibleTypes =
      listOf("StoreField")).selections(StoreEditFieldSelections.__root).build())

  /**
   * The type argument is bound to the blockType variable. With the normalized cache, each
   * blockType value is kept as its own fieldsBlock entry.
   */
  private val fieldsBlockSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "fieldsBlock", type = StoreField.type.notNull().list())
      .arguments(listOf(
      CompiledArgument.Builder(Store.__fieldsBlock_type).value(CompiledVariable("blockType"))
      .build())
      )
      .selections(fieldSelections)
  .build())

  /**
   * store takes {id: storeId}, so storeId and blockType are the two variables this tree needs.
   */
  private val storeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "store", type = Store.type)
      .arguments(listOf(
      CompiledArgument.Builder(Query.__store_filter).value(mapOf<String, Any?>("id" to
      CompiledVariable("storeId"))).build())
      )
      .selections(fieldsBlockSelections)
  .build())

  /**
   * This is the outermost store field, read as the query's root selections.
   */
  val __root: List<CompiledSelection> = storeSelections
}
