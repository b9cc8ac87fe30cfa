/*
 * Describes one GraphQL query that fetches a single block of a store's editable fields, chosen by
 * store id and block type. The two variables are written through the variables adapter. The query
 * text places them into an inline filter object and a block argument. The reply is parsed into
 * Data, Store and a list of FieldsBlock entries. Each entry wraps the same StoreEditField fragment
 * class that the store edit information query uses.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.StoreFieldsBlockQuery_ResponseAdapter
import com.selmetec.youla.adapter.StoreFieldsBlockQuery_VariablesAdapter
import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.selections.StoreFieldsBlockQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Both values are non-null strings, matching the String! variables declared in the document.
 */
data class StoreFieldsBlockQuery(
  val storeId: String,
  val blockType: String
) : Query<StoreFieldsBlockQuery.Data> {

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = StoreFieldsBlockQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(StoreFieldsBlockQuerySelections.__root).build()

  /**
   * Writes storeId and blockType as JSON variables, and the query text builds the filter { id:
   * storeId } from the first.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = StoreFieldsBlockQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  companion object {
    const val OPERATION_ID: String =
        "ec5f82f3a74d590f106a30019f7256554906caaa1311c01d63d39603b3e83422"

    val OPERATION_DOCUMENT: String
      get() = "query StoreFieldsBlock(\$storeId: String!, \$blockType: String!) { store(filter: { id: \$storeId } ) { fieldsBlock(type: \$blockType) { __typename ...StoreEditField } } }  fragment StoreEditFieldOption on StoreFieldOption { name value }  fragment StoreEditFieldRule on StoreFieldRule { type errorText errorUrl params { __typename ... on StoreFieldRuleParamsMinLength { value } ... on StoreFieldRuleParamsMaxLength { value } ... on StoreFieldRuleArrMaxLength { value } } }  fragment StoreEditField on StoreField { label type name hint placeholder options { __typename ...StoreEditFieldOption } rules { __typename ...StoreEditFieldRule } }"

    const val OPERATION_NAME: String = "StoreFieldsBlock"
  }

  data class Data(
    val store: Store?
  ) : Query.Data

  /**
   * fieldsBlock may be null, as may store, so callers check both levels.
   */
  data class Store(
    val fieldsBlock: List<FieldsBlock>?
  )

  data class FieldsBlock(
    val __typename: String,
    val storeEditField: StoreEditField
  )
}
