/*
 * Writes this query's variables into an already open JSON object as one "range" entry, whose value
 * is written as a nested object by Range_InputAdapter.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AutoAnswersQuery
import com.selmetec.youla.type.adapter.Range_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object AutoAnswersQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: AutoAnswersQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("range")
    Range_InputAdapter.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
