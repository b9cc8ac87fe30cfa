/*
 * Describes a GraphQL query with no variables that asks for the id and title of each wallet
 * region. The Apollo runtime sends id(), document() and name(), parses the answer through
 * adapter() into Data, and reads its selection tree from rootField().
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.WalletRegionsQuery_ResponseAdapter
import com.selmetec.youla.selections.WalletRegionsQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class WalletRegionsQuery() : Query<WalletRegionsQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "c72388dec86fc8f8d9ace55c0978f490ff19ff8ed5aec19170705e641a6bedf7"

    /**
     * Field names here must match WalletRegion and the response adapter.
     */
    val OPERATION_DOCUMENT: String =
        "query WalletRegions { walletRegions { id title } }"

    const val OPERATION_NAME: String = "WalletRegions"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * No variables exist, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = WalletRegionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.selmetec.youla.type.Query.type)
          .selections(WalletRegionsQuerySelections.__root)
          .build()
  }

  /**
   * Any two instances are equal, since the class is the only state compared.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * walletRegions and both fields of each region are non-null.
   */
  data class Data(
    val walletRegions: List<WalletRegion>
  ) : Query.Data

  data class WalletRegion(
    val id: String,
    val title: String
  )
}
