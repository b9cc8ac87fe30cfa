/*
 * Describes a GraphQL mutation asking the server to email a wallet's transactions, filtered by
 * transaction types, optional payment product types and a date input. The Apollo client sends the
 * document text or its id, and the variables adapter writes this object's properties as the
 * variables. The response adapter then parses the reply into Data, whose nested classes mirror the
 * selection set down to the wallet id.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.SendTransactionsToEmailMutation_ResponseAdapter
import com.selmetec.youla.adapter.SendTransactionsToEmailMutation_VariablesAdapter
import com.selmetec.youla.selections.SendTransactionsToEmailMutationSelections
import com.selmetec.youla.type.WalletTransactionPaymentType
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.WalletTransactionsDateInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

data class SendTransactionsToEmailMutation(
  val walletID: String,
  val email: String,
  val types: List<WalletTransactionType>,
  val productType: Optional<List<WalletTransactionPaymentType>> = Optional.Absent,
  val date: WalletTransactionsDateInput
) : Mutation<SendTransactionsToEmailMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes walletID, email, types, date and, when present, productType as JSON variables,
    // passing withDefaultValues through unchanged.
    SendTransactionsToEmailMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      SendTransactionsToEmailMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled selection tree at a field named "data" of the Mutation type, matching how
   * Data is read.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.selmetec.youla.type.Mutation.type
      )
          .selections(SendTransactionsToEmailMutationSelections.__root)
          .build()

  /**
   * A null wallet means the server returned no wallet object, so callers must check it before
   * reading the result.
   */
  data class Data(
    val wallet: Wallet?
  ) : Mutation.Data

  data class Wallet(
    val sendTransactions: SendTransactions
  )

  data class SendTransactions(
    val __typename: String,
    val onWalletSendTransactions: OnWalletSendTransactions
  )

  data class OnWalletSendTransactions(
    val wallet: Wallet1
  )

  /**
   * Has a separate name so it does not clash with the outer Wallet class.
   */
  data class Wallet1(
    val id: String
  )

  companion object {
    /**
     * Returned by id(), so the server can recognise this exact document when an operation is sent
     * by id instead of full text.
     */
    const val OPERATION_ID: String =
        "5728a75b2cb024a880612e9edb5d36a87d78fff6e9f32aef1c7b771f1439f423"

    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * mutation SendTransactionsToEmail($walletID: ID!,
     * $email: String!,
     * $types: [WalletTransactionType!]!,
     * $productType: [WalletTransactionPaymentType!],
     * $date: WalletTransactionsDateInput!) {
     *   wallet {
     *     sendTransactions(walletID: $walletID, email: $email, types: $types, productType:
     * $productType, date: $date) {
     *       __typename
     *       ... on WalletSendTransactions {
     *         wallet {
     *           id
     *         }
     *       }
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SendTransactionsToEmail(${'$'}walletID: ID!, ${'$'}email: String!, ${'$'}types: [WalletTransactionType!]!, ${'$'}productType: [WalletTransactionPaymentType!], ${'$'}date: WalletTransactionsDateInput!) { wallet { sendTransactions(walletID: ${'$'}walletID, email: ${'$'}email, types: ${'$'}types, productType: ${'$'}productType, date: ${'$'}date) { __typename ... on WalletSendTransactions { wallet { id } } } } }"

    /**
     * Must match the operation name written inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SendTransactionsToEmail"
  }
}
