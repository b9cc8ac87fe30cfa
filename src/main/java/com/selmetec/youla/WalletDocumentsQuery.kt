/*
 * Defines a GraphQL query for the Apollo runtime that fetches wallet documents for a range,
 * optionally filtered by years, and models the typed reply. The runtime reads id, document and
 * name to identify the operation. It writes range and years through serializeVariables and parses
 * the JSON reply with adapter() into Data, whose nested classes mirror the selection set.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.WalletDocumentsQuery_ResponseAdapter
import com.selmetec.youla.adapter.WalletDocumentsQuery_VariablesAdapter
import com.selmetec.youla.selections.WalletDocumentsQuerySelections
import com.selmetec.youla.type.WalletRange
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * years uses Optional so that leaving it Absent differs from passing Optional.Present(null) as an
 * explicit null.
 */
data class WalletDocumentsQuery(
  val range: WalletRange,
  val years: Optional<List<Int>?> = Optional.Absent
) : Query<WalletDocumentsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root is a field named "data" of the schema's Query type, with its selections taken from
   * WalletDocumentsQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.selmetec.youla.type.Query.type)
      .selections(WalletDocumentsQuerySelections.__root)
      .build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    WalletDocumentsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = WalletDocumentsQuery_ResponseAdapter.Data.obj()

  data class Data(
    val wallets: List<Wallet>?
  ) : Query.Data

  data class Wallet(
    val documents: Documents?
  )

  /**
   * __typename and onWalletDocuments mirror the "... on WalletDocuments" inline fragment, and
   * onWalletDocuments is non-null here.
   */
  data class Documents(
    val `__typename`: String,
    val onWalletDocuments: OnWalletDocuments
  )

  data class OnWalletDocuments(
    val years: List<Int>?,
    val count: Int?,
    val data: List<Data1>?
  )

  data class Data1(
    val `__typename`: String,
    val onWalletDocument: OnWalletDocument
  )

  data class OnWalletDocument(
    val date: Any,
    val name: String,
    val urlFull: String,
    val pdf: String
  )

  companion object {
    /**
     * id() returns this fixed constant; nothing computes it at runtime.
     */
    const val OPERATION_ID: String =
        "f63cff3c628492f8ac4007c82ed50730d27dd5ff1c3c87224674a089f6fe414d"

    val OPERATION_DOCUMENT: String
      get() = "query WalletDocuments(\$range: WalletRange!, \$years: [Int!]) { wallets { documents(range: \$range, years: \$years) { __typename ... on WalletDocuments { years count data { __typename ... on WalletDocument { date name urlFull pdf } } } } } }"

    const val OPERATION_NAME: String = "WalletDocuments"
  }
}
