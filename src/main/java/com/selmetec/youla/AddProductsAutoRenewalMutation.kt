/*
 * Describes a GraphQL mutation that turns on auto-renewal for a list of product IDs and returns
 * one result per entry. The variables adapter writes productIDs into the request, the response
 * adapter parses the reply into Data, and rootField ties the selection set to the schema's
 * Mutation type.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.AddProductsAutoRenewalMutation_ResponseAdapter
import com.selmetec.youla.adapter.AddProductsAutoRenewalMutation_VariablesAdapter
import com.selmetec.youla.fragment.ProductAutoRenewalResponse
import com.selmetec.youla.selections.AddProductsAutoRenewalMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * productIDs fills the $productIDs variable declared as [ID!]!, so neither the list nor its
 * elements may be null.
 */
data class AddProductsAutoRenewalMutation(
  val productIDs: List<String>,
) : Mutation<AddProductsAutoRenewalMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AddProductsAutoRenewalMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = AddProductsAutoRenewalMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  ).selections(AddProductsAutoRenewalMutationSelections.__root).build()

  data class Data(
    val addAutoRenewals: List<AddAutoRenewal>,
  ) : Mutation.Data

  /**
   * Each entry pairs __typename with the fragment's fields (autoRenewal status, countLeft,
   * lastArchiveAtTs, description, productId), since the query selects both.
   */
  data class AddAutoRenewal(
    val __typename: String,
    val productAutoRenewalResponse: ProductAutoRenewalResponse,
  )

  companion object {
    const val OPERATION_ID: String =
        "b2718d2af87a2b87d86ac9e1ce319c3a75f0086e8528384608ab1cd1528d1c81"

    const val OPERATION_NAME: String = "AddProductsAutoRenewal"

    /**
     * Each \$ escapes Kotlin templating, so the text keeps a literal $productIDs.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation AddProductsAutoRenewal(\$productIDs: [ID!]!) { addAutoRenewals(productIDs: \$productIDs) { __typename ...ProductAutoRenewalResponse } }  fragment ProductAutoRenewalResponse on ProductAutoRenewalResponse { autoRenewal { status } countLeft lastArchiveAtTs description productId }"
  }
}
