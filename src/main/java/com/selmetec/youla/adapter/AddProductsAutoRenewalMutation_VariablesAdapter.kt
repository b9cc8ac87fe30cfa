/*
 * Writes the mutation's only variable, productIDs, under that name as a JSON array of strings,
 * with list() passing each element through StringAdapter.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AddProductsAutoRenewalMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

object AddProductsAutoRenewalMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: AddProductsAutoRenewalMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("productIDs")
    StringAdapter.list().toJson(writer, customScalarAdapters,
        value.productIDs)
  }
}
