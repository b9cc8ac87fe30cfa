/*
 * Describes a GraphQL query that fetches auto answers within a given Range. It serializes the
 * range variable through a variables adapter and parses the reply through a response adapter. The
 * parsed result is a tree: Data holds AutoAnswers, which holds a count and a list of Items. Each
 * Item carries the fields of the AutoAnswer fragment.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.AutoAnswersQuery_ResponseAdapter
import com.selmetec.youla.adapter.AutoAnswersQuery_VariablesAdapter
import com.selmetec.youla.fragment.AutoAnswer
import com.selmetec.youla.selections.AutoAnswersQuerySelections
import com.selmetec.youla.type.Range
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class AutoAnswersQuery(
  val range: Range,
) : Query<AutoAnswersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Variable writing is delegated to the generated adapter, and withDefaultValues is passed
    // through unchanged.
    AutoAnswersQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AutoAnswersQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree is rooted at the schema's Query type under the name "data", matching the
   * top-level key of a GraphQL response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.selmetec.youla.type.Query.type).selections(AutoAnswersQuerySelections.__root).build()

  data class Data(
    val autoAnswers: AutoAnswers,
  ) : Query.Data

  data class AutoAnswers(
    val items: List<Item>,
    val count: Int,
  )

  /**
   * __typename is selected because the document spreads ...AutoAnswer here; autoAnswer is
   * non-null, so every item is expected to match that fragment.
   */
  data class Item(
    val __typename: String,
    val autoAnswer: AutoAnswer,
  )

  companion object {
    const val OPERATION_ID: String = "ff87afc3615fcdebea619b42b1726f6e023d101f3265a9aed4f712af9369f9b5"
    const val OPERATION_NAME: String = "autoAnswers"
    /**
     * ${'$'} produces a literal dollar sign, so the text contains $range instead of a Kotlin
     * template that would fail to compile.
     */
    val OPERATION_DOCUMENT: String
      get() = "query autoAnswers(${'$'}range: Range!) { autoAnswers(range: ${'$'}range) { items { __typename ...AutoAnswer } count } }  fragment AutoAnswer on AutoAnswer { id categoryIds weekdays types message startTime endTime }"
  }
}
