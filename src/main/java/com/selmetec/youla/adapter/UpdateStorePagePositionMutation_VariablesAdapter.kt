/*
 * Writes the variables of UpdateStorePagePositionMutation into an already open JSON object:
 * storeId and pageId are always written as strings, and nextPageId is written only when it is
 * Optional.Present.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.UpdateStorePagePositionMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object UpdateStorePagePositionMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdateStorePagePositionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("pageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pageId)
    // For example, Optional.Absent produces only storeId and pageId, whereas
    // Optional.Present(null) adds "nextPageId": null, so omitting the argument and sending null
    // stay distinct.
    if (value.nextPageId is Optional.Present) {
      writer.name("nextPageId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nextPageId)
    }
  }
}
