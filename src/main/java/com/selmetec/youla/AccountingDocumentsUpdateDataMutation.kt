/*
 * Builds the GraphQL mutation that sends a wallet id with accounting-documents input and reads
 * back whether accounting documents are active. The Apollo runtime calls serializeVariables to
 * write the two arguments through the generated variables adapter, and then adapter() to parse the
 * reply into the nested Data classes. Those classes follow the document's selection path, wallet,
 * then accountingDocumentsUpdateData, then wallet, then accountingDocuments, ending at isActive.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.AccountingDocumentsUpdateDataMutation_ResponseAdapter
import com.selmetec.youla.adapter.AccountingDocumentsUpdateDataMutation_VariablesAdapter
import com.selmetec.youla.selections.AccountingDocumentsUpdateDataMutationSelections
import com.selmetec.youla.type.WalletAccountingDocumentsDataInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

data class AccountingDocumentsUpdateDataMutation(
  val walletId: String,
  val data: WalletAccountingDocumentsDataInput
) : Mutation<AccountingDocumentsUpdateDataMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this whole instance so the generated adapter can write walletId and data as the JSON
    // variables; withDefaultValues is forwarded unchanged.
    AccountingDocumentsUpdateDataMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AccountingDocumentsUpdateDataMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation type, with the generated
   * selections describing the response tree for the runtime.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.selmetec.youla.type.Mutation.type
  ).selections(AccountingDocumentsUpdateDataMutationSelections.__root).build()

  /**
   * Only the first two levels are nullable, so a reply with no wallet or no update result parses
   * to null instead of failing.
   */
  data class Data(
    val wallet: Wallet?
  ) : Mutation.Data

  data class Wallet(
    val accountingDocumentsUpdateData: AccountingDocumentsUpdateData?
  )

  data class AccountingDocumentsUpdateData(
    val wallet: Wallet1
  )

  /**
   * The suffix keeps this inner wallet from clashing with the outer Wallet class declared in the
   * same scope.
   */
  data class Wallet1(
    val accountingDocuments: AccountingDocuments
  )

  data class AccountingDocuments(
    val isActive: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "c84d981750afb77314d6275e294b93d3ef496bb41031655fac5d1a6df0ae7df8"

    /**
     * The escaped dollar signs put literal $walletId and $data in the text, and those names must
     * match what the variables adapter writes.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AccountingDocumentsUpdateData(\$walletId: ID!, \$data: WalletAccountingDocumentsDataInput!) { wallet { accountingDocumentsUpdateData(walletId: \$walletId, data: \$data) { wallet { accountingDocuments { isActive } } } } }"

    const val OPERATION_NAME: String = "AccountingDocumentsUpdateData"
  }
}
