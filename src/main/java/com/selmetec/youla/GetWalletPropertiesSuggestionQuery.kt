/*
 * Describes one GraphQL query that asks for wallet property suggestions matching a
 * WalletPropertiesSuggestionQuery input, and exposes it to the Apollo runtime. The runtime reads
 * id, name and document to send the request. It calls serializeVariables to write the single query
 * variable. It decodes the reply through the response adapter into Data, where each entry carries
 * a WalletBaseProperties fragment. The identity and text live in the companion object, so every
 * instance shares them and only the query field differs.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.GetWalletPropertiesSuggestionQuery_ResponseAdapter
import com.selmetec.youla.adapter.GetWalletPropertiesSuggestionQuery_VariablesAdapter
import com.selmetec.youla.fragment.WalletBaseProperties
import com.selmetec.youla.selections.GetWalletPropertiesSuggestionQuerySelections
import com.selmetec.youla.type.WalletPropertiesSuggestionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

data class GetWalletPropertiesSuggestionQuery(
  val query: WalletPropertiesSuggestionQuery
) : Query<GetWalletPropertiesSuggestionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> =
      GetWalletPropertiesSuggestionQuery_ResponseAdapter.Data.obj()

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    GetWalletPropertiesSuggestionQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * Roots the selection tree at the schema's Query type under the "data" key, which matches the
   * top-level object of the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.selmetec.youla.type.Query.type).apply {
    selections(GetWalletPropertiesSuggestionQuerySelections.__root)
  }.build()

  companion object {
    const val OPERATION_ID: String =
        "da90c3ad280b2bf4715f50bc1fe3a6237669a9f9c2afaada88d68344d003bf8a"

    // Each ${'$'} emits a literal dollar sign, so the text reads $query. The limit is fixed at 1
    // inside the text rather than taken from a field.
    val OPERATION_DOCUMENT: String
      get() =
          "query GetWalletPropertiesSuggestion(${'$'}query: WalletPropertiesSuggestionQuery!) { walletPropertiesSuggestions(query: ${'$'}query, limit: 1) { __typename ...WalletBaseProperties } }  fragment WalletBaseProperties on WalletBaseProperties { type name contactName contactPhone contactFax contactEmail contactorName contactorPosition contactorContractType ogrn inn bik kpp bankName bankAccount bankCorrespondentAccount addressZip addressRegion addressCity addressStreet addressHouse actualZip actualCity actualStreet actualHouse mailingZip mailingCity mailingStreet mailingHouse }"

    const val OPERATION_NAME: String = "GetWalletPropertiesSuggestion"
  }

  /**
   * The list type is non-null, but nothing here rules out an empty list.
   */
  data class Data(
    val walletPropertiesSuggestions: List<WalletPropertiesSuggestion>
  ) : com.apollographql.apollo.api.Query.Data

  data class WalletPropertiesSuggestion(
    val __typename: String,
    val walletBaseProperties: WalletBaseProperties
  )
}
