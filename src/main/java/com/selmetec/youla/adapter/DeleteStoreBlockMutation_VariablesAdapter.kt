/*
 * Writes storeId and then blockId as JSON strings through StringAdapter. Only names and values are
 * written, so the caller must already have the variables object open on the writer.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.DeleteStoreBlockMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object DeleteStoreBlockMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: DeleteStoreBlockMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
      writer.name("storeId")
      StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
      writer.name("blockId")
      StringAdapter.toJson(writer, customScalarAdapters, value.blockId)

  }
}
