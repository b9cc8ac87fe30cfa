/*
 * Writes the mutation's variables as named JSON fields: type goes through its generated type
 * adapter, then productIDs becomes an array with one string per ID. The enclosing object is
 * neither opened nor closed here, so the caller must already be inside one.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.RemoveAutoPromotionsMutation
import com.selmetec.youla.type.adapter.ProductAutoPromotionType_ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list

object RemoveAutoPromotionsMutation_VariablesAdapter {
   fun serializeVariables(writer: JsonWriter, value: RemoveAutoPromotionsMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
         writer.name("type")
      ProductAutoPromotionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("productIDs")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.productIDs)
   }
}
