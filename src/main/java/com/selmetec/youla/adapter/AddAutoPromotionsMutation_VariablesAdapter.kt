/*
 * Writes the auto-promotions mutation variables into an open JSON object. type goes through the
 * ProductAutoPromotionType adapter, and productIDs follows as a JSON array of strings.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AddAutoPromotionsMutation
import com.selmetec.youla.type.adapter.ProductAutoPromotionType_ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

object AddAutoPromotionsMutation_VariablesAdapter {
  fun serializeVariables(
     writer: JsonWriter,
     value: AddAutoPromotionsMutation,
     customScalarAdapters: CustomScalarAdapters,
     withDefaultValues: Boolean,
  ) {
    writer.name("type")
    ProductAutoPromotionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("productIDs")
    // list() writes every ID in list order, and an empty list becomes [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.productIDs)
  }
}
