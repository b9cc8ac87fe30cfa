/*
 * Defines a GraphQL mutation that deletes one page of a store, given a store id and a page id. The
 * Apollo runtime reads id(), document() and name() to build the request. serializeVariables()
 * writes the two ids, and adapter() parses the reply into Data. rootField() links the root
 * Mutation type to its generated selections.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.DeleteStorePageMutation_ResponseAdapter
import com.selmetec.youla.adapter.DeleteStorePageMutation_VariablesAdapter
import com.selmetec.youla.selections.DeleteStorePageMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import java.io.IOException

/**
 * Both properties are non-null, matching the String! types of $storeId and $pageId in the
 * document; as a data class, two instances with equal ids are equal.
 */
data class DeleteStorePageMutation(
  val storeId: String,
  val pageId: String
) : Mutation<DeleteStorePageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Hands this instance to the generated variables adapter, which writes storeId and pageId into
    // the JSON writer; withDefaultValues is passed through unchanged.
    DeleteStorePageMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<DeleteStorePageMutation.Data> =
      DeleteStorePageMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(DeleteStorePageMutationSelections.__root).build()

  /**
   * The result is reached through two nullable levels: store can be null, and so can deletePage
   * inside it, so callers must check both.
   */
  data class Data(
    val store: Store?
  ) : Mutation.Data

  data class Store(
    val deletePage: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "a098ceed898150e2615fe8a7b045f50a42e42a6ca6e29fd795b5b3c06ae5d4a9"

    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteStorePage(\$storeId: String!, \$pageId: String!) { store { deletePage(storeId: \$storeId, pageId: \$pageId) } }"

    const val OPERATION_NAME: String = "DeleteStorePage"
  }
}
