/*
 * Builds the GraphQL mutation that turns on auto promotions of one type for a list of product ids
 * and returns each product's promotion state. Variables are written by the generated variables
 * adapter. Replies are parsed by the response adapter into Data, a non-null list of
 * AddAutoPromotion entries. Each entry carries __typename plus the fields of the
 * ProductAutoPromotions fragment.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.AddAutoPromotionsMutation_ResponseAdapter
import com.selmetec.youla.adapter.AddAutoPromotionsMutation_VariablesAdapter
import com.selmetec.youla.fragment.ProductAutoPromotions
import com.selmetec.youla.selections.AddAutoPromotionsMutationSelections
import com.selmetec.youla.type.ProductAutoPromotionType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

/**
 * The two properties are sent as the $type and $productIDs variables that the document declares as
 * required.
 */
data class AddAutoPromotionsMutation(
  val type: ProductAutoPromotionType,
  val productIDs: List<String>
) : Mutation<AddAutoPromotionsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    AddAutoPromotionsMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddAutoPromotionsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.selmetec.youla.type.Mutation.type
  ).selections(AddAutoPromotionsMutationSelections.__root).build()

  /**
   * The list itself is non-null, so a reply without addAutoPromotions cannot parse into this type.
   */
  data class Data(
    val addAutoPromotions: List<AddAutoPromotion>
  ) : Mutation.Data

  /**
   * __typename is selected next to the fragment spread, and the fragment's fields are parsed into
   * their own ProductAutoPromotions class, not flattened here.
   */
  data class AddAutoPromotion(
    val __typename: String,

    val productAutoPromotions: ProductAutoPromotions
  )

  companion object {
    const val OPERATION_ID: String =
        "860bb4be5bc7ac4677e663c46a958256c0eb1b28b71700f6335283524c93f929"

    /**
     * The document holds the operation followed by the ProductAutoPromotions fragment definition,
     * which selects autoPromotions status and type plus productId.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddAutoPromotions(\$type: ProductAutoPromotionType!, \$productIDs: [ID!]!) { addAutoPromotions(type: \$type, productIDs: \$productIDs) { __typename ...ProductAutoPromotions } }  fragment ProductAutoPromotions on ProductAutoPromotionsResponse { autoPromotions { status type } productId }"

    const val OPERATION_NAME: String = "AddAutoPromotions"
  }
}
