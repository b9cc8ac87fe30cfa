/*
 * Writes this mutation's variables as a single "input" entry, whose object value comes from
 * AutoBoostSingleCreateInput_InputAdapter, into a JSON object the caller has already opened.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.CreateAutoboostMutation
import com.selmetec.youla.type.adapter.AutoBoostSingleCreateInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object CreateAutoboostMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: CreateAutoboostMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    AutoBoostSingleCreateInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
