/*
 * Describes a GraphQL query that fetches one info block for a given InfoblockInput. It hands
 * Apollo the operation id, name and document text, builds the root field from generated
 * selections, and delegates variable writing and parsing to generated adapters. The parsed Data
 * holds an optional Infoblock with text fields, an optional image, cancel and action values,
 * optional tracking pixels and an optional adChoices string.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.InfoBlockQuery_ResponseAdapter
import com.selmetec.youla.adapter.InfoBlockQuery_VariablesAdapter
import com.selmetec.youla.selections.InfoBlockQuerySelections
import com.selmetec.youla.type.InfoblockInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class InfoBlockQuery(
  val input: InfoblockInput
) : Query<InfoBlockQuery.Data> {
  /**
   * infoblock is nullable, so callers must handle a response that carries no block.
   */
  data class Data(
    val infoblock: Infoblock?
  ) : Query.Data

  data class Infoblock(
    val id: String,
    val title: String,
    val text: String,
    val image: String?,
    val isCancelable: Boolean,
    val action: String,
    val pixels: Pixels?,
    val adChoices: String?
  )

  /**
   * Holds the __typename read beside the fragment data, which is parsed into the shared Pixels
   * fragment class holding click and show.
   */
  data class Pixels(
    val __typename: String,
    val pixels: com.selmetec.youla.fragment.Pixels
  )

  companion object {
    const val OPERATION_ID: String =
        "be55647c80e0966c21baeb5ded35a6926ea87b4a32087c8f216864b896a37b06"

    const val OPERATION_NAME: String = "InfoBlock"

    /**
     * The Pixels fragment definition is appended after the query because the query spreads
     * ...Pixels and the text must define every fragment it uses.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query InfoBlock(\$input: InfoblockInput!) { infoblock(input: \$input) { id title text image isCancelable action pixels { __typename ...Pixels } adChoices } }  fragment Pixels on Pixels { click show }"
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = InfoBlockQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is "data" typed as the schema Query type, with selections taken from the
   * generated selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.selmetec.youla.type.Query.type).selections(InfoBlockQuerySelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = InfoBlockQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)
}
