/*
 * Writes the four mutation variables storeId, blockType, fieldName and fieldValue as JSON
 * name/value pairs, each through StringAdapter.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.PremoderateStoreBlockFieldMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PremoderateStoreBlockFieldMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: PremoderateStoreBlockFieldMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only names and values are written, with no beginObject or endObject, so the caller must
    // already have opened the variables object and must close it afterwards.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("blockType")
    StringAdapter.toJson(writer, customScalarAdapters, value.blockType)
    writer.name("fieldName")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldName)
    writer.name("fieldValue")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldValue)
  }
}
