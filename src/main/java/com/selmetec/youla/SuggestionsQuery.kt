/*
 * Describes one GraphQL query that asks for text suggestions for a SuggestionsParams input. The
 * runtime takes the id, document and name from the companion constants. The input goes out through
 * serializeVariables, and adapter() maps the reply onto Data and its Suggestion list. rootField()
 * links the generated selections to the schema's Query type.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.SuggestionsQuery_ResponseAdapter
import com.selmetec.youla.adapter.SuggestionsQuery_VariablesAdapter
import com.selmetec.youla.selections.SuggestionsQuerySelections
import com.selmetec.youla.type.SuggestionsParams
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantBackticks", "SpellCheckingInspection", "LocalVariableName")
data class SuggestionsQuery(
  public val input: SuggestionsParams
) : Query<SuggestionsQuery.Data> {

  /**
   * Returns the same constant for every instance; only the input variable changes between
   * requests.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.selmetec.youla.type.Query.type
      )
      .selections(SuggestionsQuerySelections.__root)
      .build()

  override fun adapter(): Adapter<Data> = SuggestionsQuery_ResponseAdapter.Data.obj()

  /**
   * Writes input as $input, which the document declares as SuggestionsParams!, so the value is
   * always sent.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = SuggestionsQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * The list and its elements are non-null, so an empty list is how "no suggestions" arrives, and
   * each element carries only text.
   */
  public data class Data(
    public val suggestions: List<Suggestion>
  ) : Query.Data

  public data class Suggestion(
    public val text: String
  )

  public companion object {
    public const val OPERATION_ID: String =
        "6fe4fd616a6e634b04557886b2b5febdc8b76b59cba0fe5d681e66ad5dfb8627"

    /**
     * ${'$'} keeps the dollar sign literal so $input reaches the server as a GraphQL variable
     * rather than a Kotlin template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query Suggestions(${'$'}input: SuggestionsParams!) { suggestions(params: ${'$'}input) { text } }"

    public const val OPERATION_NAME: String = "Suggestions"
  }
}
