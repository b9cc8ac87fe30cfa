/*
 * Builds an Apollo Kotlin GraphQL mutation that asks the server to premoderate one value of one
 * field in one block of a store. The four constructor strings become the operation's variables,
 * and id, document and name give the server the operation to run. The variables adapter writes
 * those strings out as JSON. The response adapter reads the reply into Data, then Store, then
 * PremoderateBlockField. rootField ties that reply to the generated selection tree, rooted at the
 * schema's Mutation type.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.PremoderateStoreBlockFieldMutation_ResponseAdapter
import com.selmetec.youla.adapter.PremoderateStoreBlockFieldMutation_VariablesAdapter
import com.selmetec.youla.fragment.StorePremoderationResult
import com.selmetec.youla.selections.PremoderateStoreBlockFieldMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Premoderation of a single Store Block Field 
 */
class PremoderateStoreBlockFieldMutation(
  val storeId: String,
  val blockType: String,
  val fieldName: String,
  val fieldValue: String
) : Mutation<PremoderateStoreBlockFieldMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this object to the generated adapter, which writes all four fields; each is a
    // non-null String, as the document's String! variables require.
    PremoderateStoreBlockFieldMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so it reads the whole "data" JSON object into a Data
   * instance.
   */
  override fun adapter(): Adapter<Data> = PremoderateStoreBlockFieldMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema Mutation, so the selections tree below it
   * mirrors the document's store → premoderateBlockField path.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(PremoderateStoreBlockFieldMutationSelections.__root).build()

  /**
   * A null store in the reply gives Data(store = null), so callers must check it before reading
   * the result.
   */
  data class Data(
    val store: Store?
  ) : Mutation.Data

  data class Store(
    val premoderateBlockField: PremoderateBlockField?
  )

  /**
   * __typename names the concrete result type; the fragment holds whichever of resolution,
   * invalid-data or error fields that type carries.
   */
  data class PremoderateBlockField(
    val __typename: String,
    val storePremoderationResult: StorePremoderationResult
  )
  companion object {
    const val OPERATION_ID: String = "53a036a62d62a22e0464469a61b9dbfb06ae505ccaef7f125ebd344e156650d0"
    /**
     * The dollar signs are escaped so Kotlin keeps them as GraphQL variable markers instead of
     * interpolating them.
     */
    val OPERATION_DOCUMENT: String = "mutation PremoderateStoreBlockField(\$storeId: String!, \$blockType: String!, \$fieldName: String!, \$fieldValue: String!) { store { premoderateBlockField(storeId: \$storeId, blockType: \$blockType, fieldName: \$fieldName, fieldValue: \$fieldValue) { __typename ...StorePremoderationResult } } }  fragment StorePremoderationResolution on StorePremoderationResolution { fieldName decision reason rulesUrl }  fragment InvalidStoreData on InvalidStoreData { message }  fragment Error on Error { message }  fragment StorePremoderationResult on StorePremoderationResult { __typename ...StorePremoderationResolution ...InvalidStoreData ...Error }"
    const val OPERATION_NAME: String = "PremoderateStoreBlockField"
  }
}
