/*
 * Builds an Apollo Kotlin GraphQL mutation that asks the server to premoderate one value of a
 * store info field. It takes a store id, field name and field value, and its own variables adapter
 * writes them as the document's three variables. The reply goes through the response adapter into
 * Data, then Store, then PremoderateInfoField. That last part shares the StorePremoderationResult
 * fragment with the block-field mutation, so both return the same kind of result.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.PremoderateStoreFieldMutation_ResponseAdapter
import com.selmetec.youla.adapter.PremoderateStoreFieldMutation_VariablesAdapter
import com.selmetec.youla.fragment.StorePremoderationResult
import com.selmetec.youla.selections.PremoderateStoreFieldMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Premoderation of a single Store Info Field 
 */
class PremoderateStoreFieldMutation(
  val storeId: String,
  val fieldName: String,
  val fieldValue: String
) : Mutation<PremoderateStoreFieldMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes storeId, fieldName and fieldValue in one call; unlike the block mutation, there is no
    // blockType variable.
    PremoderateStoreFieldMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * The returned adapter parses only the shape declared below; fields not in the selections are
   * not kept.
   */
  override fun adapter(): Adapter<Data> = PremoderateStoreFieldMutation_ResponseAdapter.Data.obj()

  /**
   * Uses PremoderateStoreFieldMutationSelections, which must match the premoderateInfoField path
   * in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(PremoderateStoreFieldMutationSelections.__root).build()

  /**
   * Both store and premoderateInfoField are nullable, so a missing result can show up at either
   * level.
   */
  data class Data(
    val store: Store?
  ) : Mutation.Data

  data class Store(
    val premoderateInfoField: PremoderateInfoField?
  )

  /**
   * __typename is always present; it tells which fragment branch of storePremoderationResult
   * applies to the reply.
   */
  data class PremoderateInfoField(
    val __typename: String,
    val storePremoderationResult: StorePremoderationResult
  )
  companion object {
    const val OPERATION_ID: String = "9249dfd2e6649845b3e6a7ce2fafa27238249be5c1288366f59d05cedf1f8810"
    /**
     * The server receives this whole text with all four fragment definitions, including those
     * reached only through StorePremoderationResult.
     */
    val OPERATION_DOCUMENT: String = "mutation PremoderateStoreField(\$storeId: String!, \$fieldName: String!, \$fieldValue: String!) { store { premoderateInfoField(storeId: \$storeId, fieldName: \$fieldName, fieldValue: \$fieldValue) { __typename ...StorePremoderationResult } } }  fragment StorePremoderationResolution on StorePremoderationResolution { fieldName decision reason rulesUrl }  fragment InvalidStoreData on InvalidStoreData { message }  fragment Error on Error { message }  fragment StorePremoderationResult on StorePremoderationResult { __typename ...StorePremoderationResolution ...InvalidStoreData ...Error }"
    const val OPERATION_NAME: String = "PremoderateStoreField"
  }
}
