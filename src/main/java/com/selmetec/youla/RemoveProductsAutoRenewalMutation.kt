/*
 * Defines a GraphQL mutation that removes auto-renewal for a list of product IDs, and the typed
 * result the server returns. When the operation runs, the variables adapter writes productIDs as
 * the $productIDs variable. The operation is identified by its id, name and document text. The
 * response adapter then reads the reply into Data, which holds one RemoveAutoRenewal per returned
 * item. rootField links the generated selections to the schema's Mutation root type.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.RemoveProductsAutoRenewalMutation_ResponseAdapter
import com.selmetec.youla.adapter.RemoveProductsAutoRenewalMutation_VariablesAdapter
import com.selmetec.youla.fragment.ProductAutoRenewalResponse
import com.selmetec.youla.selections.RemoveProductsAutoRenewalMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

data class RemoveProductsAutoRenewalMutation(
  val productIDs: List<String>
) : Mutation<RemoveProductsAutoRenewalMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this instance so the adapter can read productIDs; the document declares the variable
    // as [ID!]!, so neither the list nor any entry may be null.
    RemoveProductsAutoRenewalMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      RemoveProductsAutoRenewalMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.selmetec.youla.type.Mutation.type)
      .selections(RemoveProductsAutoRenewalMutationSelections.__root).build()

  /**
   * removeAutoRenewals is non-null and keeps the order in which the server returns its items.
   */
  data class Data(
    val removeAutoRenewals: List<RemoveAutoRenewal>
  ) : Mutation.Data

  /**
   * __typename is requested next to the fragment spread, so each item carries its concrete type
   * name, while the fragment's fields sit in productAutoRenewalResponse.
   */
  data class RemoveAutoRenewal(
    val __typename: String,
    val productAutoRenewalResponse: ProductAutoRenewalResponse
  )

  companion object {
    const val OPERATION_ID: String =
        "3119fa37505c7958736ba99a93242cec287591fef8790a8219c45ce664468474"

    const val OPERATION_NAME: String = "RemoveProductsAutoRenewal"

    /**
     * The text carries the spread fragment's definition after the operation, because a GraphQL
     * document must define every fragment it spreads.
     */
    val OPERATION_DOCUMENT: String =
        "mutation RemoveProductsAutoRenewal(\$productIDs: [ID!]!) { removeAutoRenewals(productIDs: \$productIDs) { __typename ...ProductAutoRenewalResponse } }  fragment ProductAutoRenewalResponse on ProductAutoRenewalResponse { autoRenewal { status } countLeft lastArchiveAtTs description productId }"
  }
}
