/*
 * Writes the query's variables as JSON fields, and storeId is the only variable written.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreDictionariesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object StoreDictionariesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: StoreDictionariesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The caller opens and closes the enclosing object; this only adds the storeId name and its
    // string value.
    writer.name("storeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
  }
}
