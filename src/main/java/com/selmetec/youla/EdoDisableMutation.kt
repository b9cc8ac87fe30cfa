package com.selmetec.youla

import com.selmetec.youla.adapter.EdoDisableMutation_ResponseAdapter
import com.selmetec.youla.adapter.EdoDisableMutation_VariablesAdapter
import com.selmetec.youla.fragment.DocumentManagementData
import com.selmetec.youla.selections.EdoDisableMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import java.io.IOException

/**
 * walletId is sent as the ID! variable $walletId, so it must be non-null.
 */
data class EdoDisableMutation(
  val walletId: String
) : Mutation<EdoDisableMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Delegates writing $walletId to the generated variables adapter, passing withDefaultValues
    // through.
    EdoDisableMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<EdoDisableMutation.Data> =
      EdoDisableMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(EdoDisableMutationSelections.__root).build()

  /**
   * Reading the result needs two nullable steps: wallet, then edoDisable. Once edoDisable is
   * present, its inner wallet is non-null.
   */
  data class Data(
    val wallet: Wallet?
  ) : Mutation.Data

  data class Wallet(
    val edoDisable: EdoDisable?
  )

  data class EdoDisable(
    val wallet: Wallet1
  )

  /**
   * Named Wallet1 so it does not clash with the outer Wallet type. It holds the fragment data for
   * the wallet returned after the change, not the mutation's own namespace field.
   */
  data class Wallet1(
    val __typename: String,
    val documentManagementData: DocumentManagementData
  )

  companion object {
    const val OPERATION_ID: String =
        "761277c3ff9982adb6034d3a1e4bf796d85ebb5025c23ede4694d205f4534412"

    val OPERATION_DOCUMENT: String
      get() = "mutation EdoDisable(\$walletId: ID!) { wallet { edoDisable(walletId: \$walletId) { wallet { __typename ...DocumentManagementData } } } }  fragment DocumentManagementData on Wallet { id edo { isActive data { operatorId edoId } operators { id title } } accountingDocuments { isActive } }"

    const val OPERATION_NAME: String = "EdoDisable"
  }
}
