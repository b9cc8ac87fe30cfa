/*
 * Writes the variables of a CreateStoreBlockMutation into a JSON object the caller has already
 * opened: storeId, pageId and type as strings, then data as a nested object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.CreateStoreBlockMutation
import com.selmetec.youla.type.adapter.StoreBlockInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj

object CreateStoreBlockMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: CreateStoreBlockMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("pageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pageId)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("data")
    // obj() wraps the input adapter so data is written between its own begin and end of object,
    // nested under the data name.
    StoreBlockInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.data)
  }
}
