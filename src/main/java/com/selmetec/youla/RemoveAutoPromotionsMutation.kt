/*
 * Defines the GraphQL mutation that removes one auto-promotion type from a list of products.
 * Apollo takes the operation id, text and name from this class. The variables adapter writes the
 * type and product ids. The response adapter reads the reply into Data using the selections under
 * the "data" root field. Each returned entry carries the ProductAutoPromotions fragment, which
 * holds the product id and its remaining auto-promotions with their status and type.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.RemoveAutoPromotionsMutation_ResponseAdapter
import com.selmetec.youla.adapter.RemoveAutoPromotionsMutation_VariablesAdapter
import com.selmetec.youla.fragment.ProductAutoPromotions
import com.selmetec.youla.selections.RemoveAutoPromotionsMutationSelections
import com.selmetec.youla.type.ProductAutoPromotionType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * productIDs maps to [ID!]!, so neither the list nor its items may be null, but an empty list
 * still fits the declared type.
 */
data class RemoveAutoPromotionsMutation(
  val type: ProductAutoPromotionType,
  val productIDs: List<String>
) : Mutation<RemoveAutoPromotionsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the generated variables adapter, which writes type and productIDs
   * under their variable names. withDefaultValues is passed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    RemoveAutoPromotionsMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      RemoveAutoPromotionsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Mutation.type
  )
      .selections(RemoveAutoPromotionsMutationSelections.__root)
      .build()

  /**
   * The list itself is non-null in the Kotlin type, unlike the nullable fields in other
   * operations.
   */
  data class Data(
    val removeAutoPromotions: List<RemoveAutoPromotion>
  ) : Mutation.Data

  data class RemoveAutoPromotion(
    val __typename: String,
    val productAutoPromotions: ProductAutoPromotions
  )

  companion object {
    const val OPERATION_ID: String =
        "f50a656aaefa63f327ea811952490eb862978f4e1a4e3f6df514ca1816f9b4a6"

    /**
     * The ProductAutoPromotions fragment is appended after the operation so the spread inside it
     * can be resolved.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation RemoveAutoPromotions(\$type: ProductAutoPromotionType!, \$productIDs: [ID!]!) { removeAutoPromotions(type: \$type, productIDs: \$productIDs) { __typename ...ProductAutoPromotions } }  fragment ProductAutoPromotions on ProductAutoPromotionsResponse { autoPromotions { status type } productId }"

    const val OPERATION_NAME: String = "RemoveAutoPromotions"
  }
}
