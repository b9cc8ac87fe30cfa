/*
 * Writes the three mutation variables storeId, fieldName and fieldValue as string name/value
 * pairs.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.PremoderateStoreFieldMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PremoderateStoreFieldMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: PremoderateStoreFieldMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The pairs go into an object the caller has already opened and will close; nothing here
    // begins or ends it.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("fieldName")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldName)
    writer.name("fieldValue")
    StringAdapter.toJson(writer, customScalarAdapters, value.fieldValue)
  }
}
