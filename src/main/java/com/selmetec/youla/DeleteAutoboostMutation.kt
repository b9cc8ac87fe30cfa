/*
 * Defines a GraphQL mutation that deletes the autoboost of one product and tells Apollo how to run
 * it. serializeVariables hands productID to the generated variables adapter as $productID,
 * adapter() parses the reply into Data, and rootField() supplies the selection tree under the
 * mutation root. The instance holds only productID, so two instances with equal IDs are equal
 * mutations.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.DeleteAutoboostMutation_ResponseAdapter
import com.selmetec.youla.adapter.DeleteAutoboostMutation_VariablesAdapter
import com.selmetec.youla.selections.DeleteAutoboostMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class DeleteAutoboostMutation(
  val productID: String
) : Mutation<DeleteAutoboostMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this to the variables adapter, which reads productID from it; withDefaultValues is
   * forwarded unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = DeleteAutoboostMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = DeleteAutoboostMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(DeleteAutoboostMutationSelections.__root).build()

  /**
   * autoBoostSingle is nullable, so callers must handle a missing object before reading its
   * non-null delete flag.
   */
  data class Data(
    val autoBoostSingle: AutoBoostSingle?
  ) : Mutation.Data

  data class AutoBoostSingle(
    val delete: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "711021a19cc6483b9dbc5630be3c95dfb454c027ada5b9d7ff3a63165c968e9a"

    val OPERATION_DOCUMENT: String
      get() = "mutation deleteAutoboost(\$productID: ID!) { autoBoostSingle { delete(productID: \$productID) } }"

    const val OPERATION_NAME: String = "deleteAutoboost"
  }
}
