/*
 * Builds a GraphQL query for one store's edit fields, looked up by id, on the Apollo runtime.
 * Apollo calls serializeVariables to write storeId, sends document(), and parses the reply through
 * the response adapter into Data, where store and fieldsPage may each be null.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.StoreFieldsPageQuery_ResponseAdapter
import com.selmetec.youla.adapter.StoreFieldsPageQuery_VariablesAdapter
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.selections.StoreFieldsPageQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class StoreFieldsPageQuery(
  val storeId: String,
) : Query<StoreFieldsPageQuery.Data> {
  data class Data(
    val store: Store?,
  ) : Query.Data

  data class Store(
    val fieldsPage: List<FieldsPage>?,
  )

  /**
   * Each entry keeps its __typename beside the StoreEditField fragment data selected on it.
   */
  data class FieldsPage(
    val __typename: String,
    val storeEditField: StoreEditField,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    StoreFieldsPageQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The generated response adapter for Data parses the response JSON.
   */
  override fun adapter(): Adapter<Data> = StoreFieldsPageQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type, with the generated
   * selections for this query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(StoreFieldsPageQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String = "d84a2bf7dec89a2085b27286e8b013cd1858394fd58fe7a86506042487d0bd0b"

    // The fragments follow the query text, so the document carries every fragment it spreads, and
    // the backslash stops Kotlin from reading storeId as a string template.
    val OPERATION_DOCUMENT: String = "query StoreFieldsPage(\$storeId: String!) { store(filter: { id: \$storeId } ) { fieldsPage { __typename ...StoreEditField } } }  fragment StoreEditFieldOption on StoreFieldOption { name value }  fragment StoreEditFieldRule on StoreFieldRule { type errorText errorUrl params { __typename ... on StoreFieldRuleParamsMinLength { value } ... on StoreFieldRuleParamsMaxLength { value } ... on StoreFieldRuleArrMaxLength { value } } }  fragment StoreEditField on StoreField { label type name hint placeholder options { __typename ...StoreEditFieldOption } rules { __typename ...StoreEditFieldRule } }"

    const val OPERATION_NAME: String = "StoreFieldsPage"
  }
}
