/*
 * Writes the two variables of the store-page deletion mutation, storeId then pageId, as string
 * name-value pairs into a JSON object the caller has opened. Both go through StringAdapter, so
 * neither value can be null.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.DeleteStorePageMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object DeleteStorePageMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: DeleteStorePageMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("pageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pageId)
  }
}
