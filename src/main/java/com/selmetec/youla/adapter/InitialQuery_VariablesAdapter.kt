/*
 * Writes the query's single variable, onlyConfig, into the given writer as a name followed by its
 * Boolean value.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.InitialQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter

object InitialQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: InitialQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
        writer.name("onlyConfig")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.onlyConfig)
      
  }
}
