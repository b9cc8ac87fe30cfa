/*
 * Defines a GraphQL query that asks, for each wallet, which transaction operations and payment
 * types are available for filtering, given a required range and sort and an optional filter. The
 * Apollo runtime takes the operation id, text and name from this object. It writes the three
 * variables through the variables adapter and parses the reply through the response adapter into
 * the nested Data, Wallet, Transactions, Operation and PaymentType classes.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.WalletAvailableFilterOperationsQuery_ResponseAdapter
import com.selmetec.youla.adapter.WalletAvailableFilterOperationsQuery_VariablesAdapter
import com.selmetec.youla.selections.WalletAvailableFilterOperationsQuerySelections
import com.selmetec.youla.type.WalletRange
import com.selmetec.youla.type.WalletTransactionPaymentType
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.WalletTransactionsFilter
import com.selmetec.youla.type.WalletTransactionsSort
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Only filter has a default, Optional.Absent, which matches the document, where filter is the one
 * nullable variable and range and sort are non-null.
 */
data class WalletAvailableFilterOperationsQuery(
  val range: WalletRange,
  val filter: Optional<WalletTransactionsFilter?> = Optional.Absent,
  val sort: WalletTransactionsSort,
) : Query<WalletAvailableFilterOperationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Describes the selection tree under the root "data" field, typed as the schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(WalletAvailableFilterOperationsQuerySelections.__root).build()

  override fun adapter(): Adapter<Data> =
      WalletAvailableFilterOperationsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    WalletAvailableFilterOperationsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val wallets: List<Wallet>?,
  ) : Query.Data

  data class Wallet(
    val transactions: Transactions?,
  )

  /**
   * The document asks for __typename next to an inline fragment on WalletTransactions, yet
   * onWalletTransactions is declared non-null here.
   */
  data class Transactions(
    val __typename: String,
    val onWalletTransactions: OnWalletTransactions,
  )

  data class OnWalletTransactions(
    val operations: List<Operation>?,
  )

  data class Operation(
    val isEnabled: Boolean,
    val name: String,
    val paymentTypes: List<PaymentType>?,
    val type: WalletTransactionType,
  )

  data class PaymentType(
    val name: String,
    val isEnabled: Boolean,
    val paymentType: WalletTransactionPaymentType,
  )

  companion object {
    const val OPERATION_ID: String =
        "e71a6fc353d482d0aab4706d462cc832d07712b07e41e6295eee650340a0f325"

    /**
     * Each "$" ends its own literal, so text such as "$range" is never read as a Kotlin string
     * template. The getter rebuilds the string on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query WalletAvailableFilterOperations($" +
        "range: WalletRange!, $" +
        "filter: WalletTransactionsFilter, $" +
        "sort: WalletTransactionsSort!" +
        ") { wallets { transactions(filter: $" +
        "filter, range: $" +
        "range, sort: $" +
        "sort) { __typename " +
        "... on WalletTransactions { operations { " +
        "isEnabled name " +
        "paymentTypes { " +
        "name isEnabled paymentType "+ "} " +
        "type "+ "} "+ "} "+ "} "+ "} "+ "}"

    const val OPERATION_NAME: String = "WalletAvailableFilterOperations"
  }
}
