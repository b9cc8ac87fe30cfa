/*
 * Describes a GraphQL mutation that takes no variables, for the Apollo client. It supplies the
 * operation's id, query text and name, writes no variables, and hands response parsing to a
 * generated adapter. That adapter fills the nested classes Data, Wallet, Create and Wallet1. The
 * response nests wallet, then create, then wallet again, and the innermost wallet carries the
 * fields of the Wallet fragment named in the query text.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.CreateWalletMutation_ResponseAdapter
import com.selmetec.youla.selections.CreateWalletMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Create wallet
 */
class CreateWalletMutation() : Mutation<CreateWalletMutation.Data> {
  override fun id():
      String = OPERATION_ID

  override fun document():
      String = OPERATION_DOCUMENT

  override fun name():
      String = OPERATION_NAME

  /**
   * The body is empty because the operation declares no variables, so nothing is written to the
   * writer.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = CreateWalletMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.selmetec.youla.type.Mutation.type).selections(CreateWalletMutationSelections.__root).build()

  /**
   * Every instance compares equal because the class holds no state, and hashCode uses the class's
   * hash so it stays consistent with equals.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class.java ==
      CreateWalletMutation::class.java

  override fun hashCode(): Int = CreateWalletMutation::class.hashCode()

  /**
   * The wallet field is nullable, so a response with a null wallet still fits this type, while the
   * create field below it is not nullable.
   */
  data class Data(
    val wallet: Wallet?,
  ) : Mutation.Data

  data class Wallet(
    val create: Create,
  )

  data class Create(
    val wallet: Wallet1,
  )

  data class Wallet1(
    val __typename: String,
    val wallet: com.selmetec.youla.fragment.Wallet,
  )

  companion object {
    const val OPERATION_ID: String = "75eeaa19312f8de911534e669d49285b8268273431eb0da1627fc8298162e21e"

    /**
     * The getter builds the string on each read by joining the mutation text and the fragment text
     * into the single document that document() returns.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateWallet { wallet { create { wallet { __typename ...Wallet } } } }  " +
          "fragment Wallet on Wallet { id balance active status minSum recommendedSum createdAtTimestamp offerUrl properties { status contactEmail } }"

    const val OPERATION_NAME: String = "CreateWallet"
  }
}
