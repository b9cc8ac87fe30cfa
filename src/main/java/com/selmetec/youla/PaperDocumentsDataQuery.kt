/*
 * Defines a GraphQL query for the Apollo client that takes no variables and fetches every wallet's
 * id along with its paper accounting-document settings. The client sends the query text from the
 * companion object under its operation name and id. The reply is parsed by the response adapter
 * into Data, then Wallet, AccountingDocuments and Data1, in that nesting. rootField binds the same
 * selections to the schema's Query type.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.PaperDocumentsDataQuery_ResponseAdapter
import com.selmetec.youla.selections.PaperDocumentsDataQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The paper accounting documents of the user's wallets: whether they are sent and the postal
 * address they go to.
 */
class PaperDocumentsDataQuery : Query<PaperDocumentsDataQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<PaperDocumentsDataQuery.Data> =
      PaperDocumentsDataQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(PaperDocumentsDataQuerySelections.__root).build()

  /**
   * Both the list and each of its entries are nullable, so callers must handle a missing list as
   * well as null wallets.
   */
  data class Data(
    val wallets: List<Wallet?>?
  ) : Query.Data

  data class Wallet(
    val __typename: String,
    val id: String,
    val accountingDocuments: AccountingDocuments
  )

  /**
   * data is null while no address has been given.
   */
  data class AccountingDocuments(
    val __typename: String,
    val isActive: Boolean,
    val data: Data1?
  )

  /**
   * Only the patronymic may be missing.
   */
  data class Data1(
    val __typename: String,
    val surname: String,
    val name: String,
    val patronymic: String?,
    val city: String,
    val zip: String,
    val street: String,
    val house: String,
    val office: String,
    val phone: String
  )

  /**
   * The instance holds no state, so every instance hashes alike, which matches equals below.
   */
  override fun hashCode(): Int = PaperDocumentsDataQuery::class.hashCode()

  /**
   * Any two instances of this class compare equal because there are no variables to tell them
   * apart.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  companion object {
    const val OPERATION_ID: String =
        "17d3953ee543fb7a2458ffcb5333117216b5dba9f2a10be4bdebcfe670aba4ca"

    /**
     * The fields selected here mirror the data classes above, so editing the query without the
     * adapter and selections would leave them out of step.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PaperDocumentsData { wallets { __typename id accountingDocuments { __typename isActive data { __typename surname name patronymic city zip street house office phone } } } }"

    const val OPERATION_NAME: String = "PaperDocumentsData"
  }
}
