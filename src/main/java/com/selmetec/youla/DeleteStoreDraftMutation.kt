/*
 * Defines a GraphQL mutation that deletes the drafts of one store, identified by $storeId. The
 * reply is nested: Data holds an optional store, which holds an optional deleteDrafts result whose
 * content is the shared StoreHandleResult fragment. The generated adapters encode storeId and
 * decode this tree, and rootField() gives the selection set under the mutation root.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.DeleteStoreDraftMutation_ResponseAdapter
import com.selmetec.youla.adapter.DeleteStoreDraftMutation_VariablesAdapter
import com.selmetec.youla.fragment.StoreHandleResult
import com.selmetec.youla.selections.DeleteStoreDraftMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class DeleteStoreDraftMutation(
  val storeId: String
) : Mutation<DeleteStoreDraftMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = DeleteStoreDraftMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = DeleteStoreDraftMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(DeleteStoreDraftMutationSelections.__root).build()

  data class Data(
    val store: Store?
  ) : Mutation.Data

  data class Store(
    val deleteDrafts: DeleteDrafts?
  )

  /**
   * __typename is read next to the fragment so that the concrete result type, such as
   * StoreHandleSuccess or InvalidStoreData, can be told apart when the fragment is decoded.
   */
  data class DeleteDrafts(
    val __typename: String,
    val storeHandleResult: StoreHandleResult
  )

  companion object {
    const val OPERATION_ID: String =
        "7407d2eaeee8f54f91f44585d2caa4ee08a042298a0cd3c08c955da020715d89"

    /**
     * Both fragment definitions follow the operation because StoreHandleResult spreads
     * InvalidStoreData, and the server needs every fragment the request uses.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation DeleteStoreDraft(\$storeId: String!) { store { deleteDrafts(storeId: \$storeId) { __typename ...StoreHandleResult } } }  fragment InvalidStoreData on InvalidStoreData { message }  fragment StoreHandleResult on StoreHandleResult { __typename ... on StoreHandleSuccess { id } ...InvalidStoreData }"

    const val OPERATION_NAME: String = "DeleteStoreDraft"
  }
}
