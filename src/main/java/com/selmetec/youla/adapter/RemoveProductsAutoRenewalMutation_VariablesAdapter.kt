/*
 * Writes the single variable of the remove-auto-renewal mutation, productIDs, as a JSON array of
 * strings under that name. No type field is written, and the enclosing object is left to the
 * caller.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.RemoveProductsAutoRenewalMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list

object RemoveProductsAutoRenewalMutation_VariablesAdapter {
   fun serializeVariables(writer: JsonWriter, value: RemoveProductsAutoRenewalMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
         writer.name("productIDs")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.productIDs)
   }
}
