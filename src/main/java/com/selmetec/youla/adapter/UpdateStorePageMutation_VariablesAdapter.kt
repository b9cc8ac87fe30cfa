/*
 * Writes the three required string variables of UpdateStorePageMutation (storeId, pageId and
 * title) into an already open JSON object in that order; none of them is optional, so every call
 * writes all three keys.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.UpdateStorePageMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object UpdateStorePageMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdateStorePageMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("pageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pageId)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
