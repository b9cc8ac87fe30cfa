package com.selmetec.youla.adapter

import com.selmetec.youla.RemoveProductsAutoRenewalMutation
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object RemoveProductsAutoRenewalMutation_VariablesAdapter {
   /**
    * Only productIDs is written; an empty list is still written as an empty array.
    */
   fun serializeVariables(writer: JsonWriter, value: RemoveProductsAutoRenewalMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
         writer.name("productIDs")
      Adapters._list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.productIDs)
   }
}
