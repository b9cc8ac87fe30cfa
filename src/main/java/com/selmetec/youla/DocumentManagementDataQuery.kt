package com.selmetec.youla

import com.selmetec.youla.adapter.DocumentManagementDataQuery_ResponseAdapter
import com.selmetec.youla.fragment.DocumentManagementData
import com.selmetec.youla.selections.DocumentManagementDataQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class DocumentManagementDataQuery : Query<DocumentManagementDataQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the query declares no variables, so nothing is written to the JSON writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<DocumentManagementDataQuery.Data> =
      DocumentManagementDataQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(DocumentManagementDataQuerySelections.__root).build()

  /**
   * wallets is null when the server returns null; otherwise each element is non-null.
   */
  data class Data(
    val wallets: List<Wallet>?
  ) : Query.Data

  data class Wallet(
    val __typename: String,
    val documentManagementData: DocumentManagementData
  )

  /**
   * The class has no properties, so all instances are treated as equal; the hash is taken from the
   * class object, so equal instances share a hash.
   */
  override fun hashCode(): Int = DocumentManagementDataQuery::class.hashCode()

  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  companion object {
    const val OPERATION_ID: String =
        "16082b7f0b6cfaf7b816063ebfe2dfc613858654f6346f018a620568cfcf7e7c"

    val OPERATION_DOCUMENT: String
      get() = "query DocumentManagementData { wallets { __typename ...DocumentManagementData } }  fragment DocumentManagementData on Wallet { id edo { isActive data { operatorId edoId } operators { id title } } accountingDocuments { isActive } }"

    const val OPERATION_NAME: String = "DocumentManagementData"
  }
}
