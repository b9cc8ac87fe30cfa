/*
 * Describes one GraphQL mutation for the Apollo runtime. An instance holds the wallet id and the
 * optional edo input, and the variables adapter writes them as JSON. The operation text, the
 * constant id and the name come from the companion object. The response adapter reads the reply
 * into the nested Data, Wallet, EdoEnable, Wallet1 and Edo classes, whose shape mirrors the
 * selection in that text.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.EdoEnableMutation_ResponseAdapter
import com.selmetec.youla.adapter.EdoEnableMutation_VariablesAdapter
import com.selmetec.youla.selections.EdoEnableMutationSelections
import com.selmetec.youla.type.WalletEdoDataInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class EdoEnableMutation(
  val walletId: kotlin.String,
  val `data`: Optional<WalletEdoDataInput?> = Optional.Absent
) : Mutation<EdoEnableMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = EdoEnableMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(EdoEnableMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: kotlin.Boolean) {
    // Passes this instance and the flag through unchanged, so the adapter decides how Absent and
    // default values are written.
    EdoEnableMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val wallet: Wallet?
  ) : Mutation.Data

  data class Wallet(
    val edoEnable: EdoEnable?
  )

  data class EdoEnable(
    val wallet: Wallet1
  )

  /**
   * Named Wallet1 because Wallet is already used by the outer level. It is non-null, like Edo,
   * while Data.wallet and edoEnable may be null.
   */
  data class Wallet1(
    val edo: Edo
  )

  data class Edo(
    val isActive: kotlin.Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "a8c82801cad86cb930a6a6a5f21be808e767ea91da3351243446c9bd29c3e2dc"

    /**
     * ${'$'} puts a literal dollar sign in the raw string, so the GraphQL variables are not read
     * as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String = """
    mutation EdoEnable(${'$'}walletId: ID!, ${'$'}data: WalletEdoDataInput) { wallet { edoEnable(walletId: ${'$'}walletId, data: ${'$'}data) { wallet { edo { isActive } } } } }
    """.trimIndent()

    const val OPERATION_NAME: String = "EdoEnable"
  }
}
