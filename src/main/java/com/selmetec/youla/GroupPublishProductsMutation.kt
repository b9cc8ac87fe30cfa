/*
 * Describes a GraphQL mutation that publishes a group of products by ID, and exposes it to the
 * Apollo runtime. The runtime takes the operation's id, name and document from the companion
 * object. It writes productIDs through serializeVariables. It decodes the reply through the
 * response adapter into Data, whose optional TariffProducts holds one Publish result made of
 * header, text, action text and action type.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.GroupPublishProductsMutation_ResponseAdapter
import com.selmetec.youla.adapter.GroupPublishProductsMutation_VariablesAdapter
import com.selmetec.youla.selections.GroupPublishProductsMutationSelections
import com.selmetec.youla.type.TariffProductsPublishResultActionType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException

/**
 * productIDs maps to the [ID!]! variable, so neither the list nor any element may be null; an
 * empty list still type-checks here.
 */
data class GroupPublishProductsMutation(
  val productIDs: List<String>
) : Mutation<GroupPublishProductsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> =
      GroupPublishProductsMutation_ResponseAdapter.Data.obj()

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    GroupPublishProductsMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.selmetec.youla.type.Mutation.type).apply {
    selections(GroupPublishProductsMutationSelections.__root)
  }.build()

  companion object {
    const val OPERATION_ID: String =
        "643fc9e5ae80d16b2c3c7e5c7425e514ec817b8494330324e701c32eab2c97ee"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation GroupPublishProducts(${'$'}productIDs: [ID!]!) { tariffProducts { publish(productIDs: ${'$'}productIDs) { header text actionText actionType } } }"

    const val OPERATION_NAME: String = "GroupPublishProducts"
  }

  /**
   * Only tariffProducts is nullable, so a null value leaves no Publish to read, while every
   * Publish field is required.
   */
  data class Data(
    val tariffProducts: TariffProducts?
  ) : com.apollographql.apollo.api.Mutation.Data

  data class Publish(
    val header: String,
    val text: String,
    val actionText: String,
    val actionType: TariffProductsPublishResultActionType
  )

  data class TariffProducts(
    val publish: Publish
  )
}
