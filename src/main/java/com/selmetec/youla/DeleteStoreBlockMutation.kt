/*
 * Defines a GraphQL mutation that removes one block from a store, sending storeId and blockId as
 * the $storeId and $blockId variables. Apollo writes those through the generated variables
 * adapter, parses the reply into Data with the response adapter, and uses rootField() for the
 * selection tree under the mutation root.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.DeleteStoreBlockMutation_ResponseAdapter
import com.selmetec.youla.adapter.DeleteStoreBlockMutation_VariablesAdapter
import com.selmetec.youla.selections.DeleteStoreBlockMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class DeleteStoreBlockMutation(
  val storeId: String,
  val blockId: String
) : Mutation<DeleteStoreBlockMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = DeleteStoreBlockMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = DeleteStoreBlockMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(DeleteStoreBlockMutationSelections.__root).build()

  data class Data(
    val store: Store?
  ) : Mutation.Data

  /**
   * deleteBlock is a nullable Boolean, so the result has three states: true, false or null, and
   * the store above it may also be null.
   */
  data class Store(
    val deleteBlock: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "a383c5c72f9b1a7a16d553d088cf36fb5a14f8ea709069fd8a2ff9c09afb16c1"

    /**
     * Both variables are declared String! here, so neither may be sent as null; the backslashes
     * stop Kotlin from treating them as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation DeleteStoreBlock(\$storeId: String!, \$blockId: String!) { store { deleteBlock(storeId: \$storeId, blockId: \$blockId) } }"

    const val OPERATION_NAME: String = "DeleteStoreBlock"
  }
}
