/*
 * Defines a GraphQL query for one store, selected by storeId: its info texts, block types, and the
 * page and block action dictionaries. The runtime gets the id, document text and name from the
 * companion constants and builds the root field from the generated selections. The response
 * adapter turns replies into the nested data classes, and the variables adapter writes the query's
 * variables. Each item in a list carries its __typename plus a fragment object.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.StoreDictionariesQuery_ResponseAdapter
import com.selmetec.youla.adapter.StoreDictionariesQuery_VariablesAdapter
import com.selmetec.youla.fragment.StoreAction
import com.selmetec.youla.fragment.StoreBlockType
import com.selmetec.youla.fragment.StoreInfoTexts
import com.selmetec.youla.selections.StoreDictionariesQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

data class StoreDictionariesQuery(
  val storeId: String
) : Query<StoreDictionariesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is "data" of the schema's Query type. StoreDictionariesQuerySelections.__root
   * gives the tree of fields below it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  )
  .selections(selections = StoreDictionariesQuerySelections.__root)
  .build()

  override fun adapter(): Adapter<Data> = StoreDictionariesQuery_ResponseAdapter.Data.obj()

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes this query's storeId as the $storeId variable. withDefaultValues is passed on
    // unchanged.
    StoreDictionariesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Store and every field below it are nullable, so a missing store gives store = null instead of
   * an error.
   */
  data class Data(
    val store: Store?
  ) : Query.Data

  data class Store(
    val texts: List<Text>?,
    val blockTypes: List<BlockType>?,
    val dictionaries: Dictionaries?
  )

  data class Dictionaries(
    val actions: Actions?
  )

  data class Actions(
    val page: List<Page>?,
    val block: List<Block>?
  )

  /**
   * Block and Page both wrap the StoreAction fragment, so both hold slug and title.
   */
  data class Block(
    val __typename: String,
    val storeAction: StoreAction
  )

  data class BlockType(
    val __typename: String,
    val storeBlockType: StoreBlockType
  )

  data class Page(
    val __typename: String,
    val storeAction: StoreAction
  )

  data class Text(
    val __typename: String,
    val storeInfoTexts: StoreInfoTexts
  )
  companion object {
    const val OPERATION_ID: String = "844b6ced3faafa7a977e802e5b486db18f58f9a6691960ecd670aab90f0161a5"

    /**
     * The escaped \$ keeps a literal $storeId in the text instead of a Kotlin string template. The
     * three fragment definitions follow the query body in the same string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query StoreDictionaries(\$storeId: String!) { store(filter: { id: \$storeId } ) { texts { __typename ...StoreInfoTexts } blockTypes { __typename ...StoreBlockType } dictionaries { actions { page { __typename ...StoreAction } block { __typename ...StoreAction } } } } }  fragment StoreInfoTexts on StoreText { name value }  fragment StoreBlockType on StoreBlockType { slug title isNew }  fragment StoreAction on StoreAction { slug title }"

    const val OPERATION_NAME: String = "StoreDictionaries"
  }
}
