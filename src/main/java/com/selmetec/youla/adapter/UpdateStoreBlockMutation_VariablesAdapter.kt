/*
 * Writes the variables of the update store block mutation as JSON fields in a fixed order: four
 * strings (storeId, pageId, blockId and type), then the data object through the StoreBlockInput
 * input adapter.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.UpdateStoreBlockMutation
import com.selmetec.youla.type.adapter.StoreBlockInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public object UpdateStoreBlockMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpdateStoreBlockMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("pageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pageId)
    writer.name("blockId")
    StringAdapter.toJson(writer, customScalarAdapters, value.blockId)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
    // Because data goes through obj(), the input adapter writes it as a nested JSON object under
    // the "data" key.
    writer.name("data")
    StoreBlockInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.data)
  }
}
