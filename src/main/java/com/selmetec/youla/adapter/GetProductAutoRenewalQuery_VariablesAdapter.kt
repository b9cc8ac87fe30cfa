/*
 * Writes the productId variable of GetProductAutoRenewalQuery as a string field. The key is
 * spelled productId here, not productID as in the other two variables adapters.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.GetProductAutoRenewalQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object GetProductAutoRenewalQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetProductAutoRenewalQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
  }
}
