package com.selmetec.youla.adapter

import com.selmetec.youla.RequestStoreEditMutation
import com.selmetec.youla.type.adapter.StoreInfoUpdateData_InputAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object RequestStoreEditMutation_VariablesAdapter {
  /**
   * Writes id, then data through the input-object adapter; the caller must already have begun
   * the enclosing JSON object.
   */
  public fun serializeVariables(
    writer: JsonWriter,
    value: RequestStoreEditMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("data")
    StoreInfoUpdateData_InputAdapter.obj().toJson(writer, customScalarAdapters, value.`data`)
  }
}
