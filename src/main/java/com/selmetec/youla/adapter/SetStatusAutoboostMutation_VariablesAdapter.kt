/*
 * Writes the single input variable of SetStatusAutoboostMutation as a nested JSON object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.SetStatusAutoboostMutation
import com.selmetec.youla.type.adapter.AutoBoostSingleSetStatusInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object SetStatusAutoboostMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SetStatusAutoboostMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("input")
    // obj() wraps the input adapter so its fields are enclosed in their own object under the input
    // key.
    AutoBoostSingleSetStatusInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
