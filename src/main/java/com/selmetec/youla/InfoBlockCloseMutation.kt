/*
 * Describes a GraphQL mutation that closes an info block for the Apollo client. It carries a
 * CloseInfoblockInput and exposes the operation id, name and text. Variable writing and response
 * parsing are delegated to the generated variables and response adapters. A reply parses into
 * Data, which holds infoblockClose with a single success flag.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.InfoBlockCloseMutation_ResponseAdapter
import com.selmetec.youla.adapter.InfoBlockCloseMutation_VariablesAdapter
import com.selmetec.youla.selections.InfoBlockCloseMutationSelections
import com.selmetec.youla.type.CloseInfoblockInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The input becomes the required $input variable when serializeVariables runs, and equal inputs
 * give equal mutation objects.
 */
data class InfoBlockCloseMutation(
  val input: CloseInfoblockInput
) : Mutation<InfoBlockCloseMutation.Data> {
  data class Data(
    val infoblockClose: InfoblockClose
  ) : Mutation.Data

  data class InfoblockClose(
    val success: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "e217b97b9dead1bb1c50d49569f91c97f3cdbdf607a19481f7bb67a0a12b1497"

    const val OPERATION_NAME: String = "InfoBlockClose"

    /**
     * $input is declared non-null in the text, and only success is selected, which matches the one
     * field of InfoblockClose.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation InfoBlockClose(\$input: CloseInfoblockInput!) { infoblockClose(input: \$input) { success } }"
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj() wraps the generated Data adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = InfoBlockCloseMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" with the schema Mutation type, and it carries the generated
   * selection tree used when normalizing the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.selmetec.youla.type.Mutation.type).selections(InfoBlockCloseMutationSelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = InfoBlockCloseMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)
}
