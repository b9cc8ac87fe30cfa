/*
 * Defines the GraphQL mutation that publishes a store's drafts, with the store id as its only
 * variable. Apollo asks it for the operation id, text and name, then writes the variables through
 * the generated variables adapter. The response adapter reads the reply into Data, guided by the
 * selection tree under the "data" root field. The result nests through a nullable store and a
 * nullable publishDrafts down to the StoreHandleResult fragment.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.PublishStoreDraftMutation_ResponseAdapter
import com.selmetec.youla.adapter.PublishStoreDraftMutation_VariablesAdapter
import com.selmetec.youla.fragment.StoreHandleResult
import com.selmetec.youla.selections.PublishStoreDraftMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * storeId is sent as $storeId, which the document declares String!, so it has no null form.
 */
data class PublishStoreDraftMutation(
  val storeId: String
) : Mutation<PublishStoreDraftMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PublishStoreDraftMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() makes the generated adapter read a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = PublishStoreDraftMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  )
      .selections(PublishStoreDraftMutationSelections.__root)
      .build()

  /**
   * Both store and publishDrafts can be null, so callers must check both levels before they reach
   * the fragment.
   */
  data class Data(
    val store: Store?
  ) : Mutation.Data

  data class Store(
    val publishDrafts: PublishDrafts?
  )

  /**
   * storeHandleResult is read from the same object as __typename, which tells a StoreHandleSuccess
   * (with id) from an InvalidStoreData (with message).
   */
  data class PublishDrafts(
    val __typename: String,
    val storeHandleResult: StoreHandleResult
  )

  companion object {
    const val OPERATION_ID: String =
        "8f2827600991ac02c454a8df2f948d1fe744b6c7209303f60b54f1ff0ab8abda"

    /**
     * Both fragment definitions follow the operation in the same text, because the operation uses
     * them by name.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation PublishStoreDraft(\$storeId: String!) { store { publishDrafts(storeId: \$storeId) { __typename ...StoreHandleResult } } }  fragment InvalidStoreData on InvalidStoreData { message }  fragment StoreHandleResult on StoreHandleResult { __typename ... on StoreHandleSuccess { id } ...InvalidStoreData }"

    const val OPERATION_NAME: String = "PublishStoreDraft"
  }
}
