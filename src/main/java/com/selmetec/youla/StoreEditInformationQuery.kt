/*
 * Describes one GraphQL query that fetches a store's editable form fields and its specializations,
 * chosen by a StoreFilter, in the shape the Apollo runtime expects. The runtime sends either the
 * query text or its id. It writes the single input variable through the variables adapter. It then
 * parses the reply through the response adapter into the nested Data, Store, FieldsInfo and
 * Specialization classes. The companion constants are what document(), name() and id() return.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.StoreEditInformationQuery_ResponseAdapter
import com.selmetec.youla.adapter.StoreEditInformationQuery_VariablesAdapter
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.selections.StoreEditInformationQuerySelections
import com.selmetec.youla.type.StoreFilter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class StoreEditInformationQuery(
  val input: StoreFilter
) : Query<StoreEditInformationQuery.Data> {

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * The response adapter turns the server's JSON reply into Data, following the same selections
   * that rootField describes.
   */
  override fun adapter(): Adapter<Data> = StoreEditInformationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(StoreEditInformationQuerySelections.__root).build()

  /**
   * Writes input as the $input variable, which the document declares as a non-null StoreFilter!.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = StoreEditInformationQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  companion object {
    // This id stands in for the query text when the client sends an id instead of the document.
    const val OPERATION_ID: String =
        "fa054523497f6aca73f198b2c21a166c3e325d8db62be46adc96e0af697105be"

    val OPERATION_DOCUMENT: String
      get() = "query StoreEditInformation(\$input: StoreFilter!) { store(filter: \$input) { fieldsInfo { __typename ...StoreEditField } specializations { __typename ...Specialization } } }  fragment StoreEditFieldOption on StoreFieldOption { name value }  fragment StoreEditFieldRule on StoreFieldRule { type errorText errorUrl params { __typename ... on StoreFieldRuleParamsMinLength { value } ... on StoreFieldRuleParamsMaxLength { value } ... on StoreFieldRuleArrMaxLength { value } } }  fragment StoreEditField on StoreField { label type name hint placeholder options { __typename ...StoreEditFieldOption } rules { __typename ...StoreEditFieldRule } }  fragment Specialization on StoreSpecialization { id title }"

    const val OPERATION_NAME: String = "StoreEditInformation"
  }

  /**
   * store is null when the reply holds no store for the filter, and each of its lists may also be
   * null, so callers check both levels.
   */
  data class Data(
    val store: Store?
  ) : Query.Data

  data class Store(
    val fieldsInfo: List<FieldsInfo>?,
    val specializations: List<Specialization>?
  )

  /**
   * The StoreEditField fragment's fields stay inside storeEditField instead of being copied onto
   * this class, and __typename holds the concrete type the server named.
   */
  data class FieldsInfo(
    val __typename: String,
    val storeEditField: StoreEditField
  )

  /**
   * The fragment type is written in full because this nested class has the same name,
   * Specialization.
   */
  data class Specialization(
    val __typename: String,
    val specialization: com.selmetec.youla.fragment.Specialization
  )
}
