/*
 * Writes the variables of UpdateStoreBlockPositionMutation into an already open JSON object:
 * storeId, pageId and blockId are always written as strings, while nextBlockId is written only
 * when it was supplied.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.UpdateStoreBlockPositionMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object UpdateStoreBlockPositionMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdateStoreBlockPositionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("pageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pageId)
    writer.name("blockId")
    StringAdapter.toJson(writer, customScalarAdapters, value.blockId)
    // Optional.Absent leaves the key out entirely, while Optional.Present(null) writes
    // "nextBlockId": null, so an omitted argument and an explicit null give different JSON.
    if (value.nextBlockId is Optional.Present) {
      writer.name("nextBlockId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nextBlockId)
    }
  }
}
