/*
 * Describes the fields of the store dictionaries query: under store it selects texts, blockTypes
 * and dictionaries.actions, whose page and block lists hold store actions. Each object list pairs
 * __typename with a fragment from another selections object, so this file fixes only the nesting
 * and the arguments. Lists are declared innermost first since each initializer reads those above
 * it, and __root exposes the store field.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.StoreActionSelections
import com.selmetec.youla.fragment.selections.StoreBlockTypeSelections
import com.selmetec.youla.fragment.selections.StoreInfoTextsSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.Store
import com.selmetec.youla.type.StoreAction
import com.selmetec.youla.type.StoreActionsDictionaries
import com.selmetec.youla.type.StoreBlockType
import com.selmetec.youla.type.StoreDictionaries
import com.selmetec.youla.type.StoreText
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object StoreDictionariesQuerySelections {
  /**
   * Items of texts are StoreText, and their fields come from StoreInfoTextsSelections, whose name
   * differs from the type it covers.
   */
  private val textSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "StoreText",
      possibleTypes = listOf("StoreText")).selections(StoreInfoTextsSelections.__root).build())

  /**
   * blockTypes items match only when __typename is "StoreBlockType"; otherwise only __typename is
   * kept.
   */
  private val blockTypeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "StoreBlockType",
      possibleTypes = listOf("StoreBlockType")).selections(StoreBlockTypeSelections.__root).build())

  /**
   * page and block each get their own list, built the same way with the StoreAction fragment, so
   * changing one leaves the other as it is.
   */
  private val actionPageSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "StoreAction", possibleTypes =
      listOf("StoreAction")).selections(StoreActionSelections.__root).build())

  private val actionBlockSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "StoreAction", possibleTypes =
      listOf("StoreAction")).selections(StoreActionSelections.__root).build())

  /**
   * Both are nullable lists of non-null StoreAction items and take no arguments.
   */
  private val actionsSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "page", type = StoreAction.type.notNull().list())
      .selections(actionPageSelections)
      .build(),
      CompiledField.Builder(name = "block", type =
      StoreAction.type.notNull().list())
      .selections(actionBlockSelections)
  .build())

  /**
   * dictionaries selects only actions, with no arguments and no fields of its own.
   */
  private val dictionariesSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "actions",
      type = StoreActionsDictionaries.type)
      .selections(actionsSelections)
  .build())

  /**
   * These are three sibling fields under store: texts and blockTypes are nullable lists of
   * non-null items, and dictionaries is a nullable object.
   */
  private val storeFieldsSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "texts", type =
      StoreText.type.notNull().list())
      .selections(textSelections)
      .build(),
      CompiledField.Builder(name = "blockTypes", type =
      StoreBlockType.type.notNull().list())
      .selections(blockTypeSelections)
      .build(),
      CompiledField.Builder(name = "dictionaries",
      type = StoreDictionaries.type)
      .selections(dictionariesSelections)
  .build())

  /**
   * store is filtered by the object literal {id: storeId}, so storeId is the only variable this
   * tree reads.
   */
  private val storeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "store", type = Store.type)
      .arguments(listOf(
      CompiledArgument.Builder(Query.__store_filter).value(mapOf<String, Any?>("id" to
      CompiledVariable("storeId"))).build())
      )
      .selections(storeFieldsSelections)
  .build())

  /**
   * This is the outermost store field, the entry point read by other code.
   */
  val __root: List<CompiledSelection> = storeSelections
}
