/*
 * Writes the three string variables of the store page field premoderation mutation as name and
 * value pairs, in the order storeId, fieldName, fieldValue.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.PremoderateStorePageFieldMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PremoderateStorePageFieldMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: PremoderateStorePageFieldMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // No beginObject or endObject is called here, so the caller must already have opened the
    // surrounding variables object.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("fieldName")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldName)
    writer.name("fieldValue")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldValue)
  }
}
