package com.selmetec.youla.adapter

import com.selmetec.youla.CreateAutoAnswerMutation
import com.selmetec.youla.type.adapter.AutoAnswerInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object CreateAutoAnswerMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: CreateAutoAnswerMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // input is always written, never omitted; the caller must already have begun the enclosing
    // JSON object.
    writer.name("input")
    AutoAnswerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
