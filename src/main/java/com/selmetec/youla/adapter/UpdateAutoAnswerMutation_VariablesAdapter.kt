package com.selmetec.youla.adapter

import com.selmetec.youla.UpdateAutoAnswerMutation
import com.selmetec.youla.type.adapter.AutoAnswerInput_InputAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object UpdateAutoAnswerMutation_VariablesAdapter {
  /**
   * Writes id, then input through the input-object adapter; the caller must already have begun
   * the enclosing JSON object.
   */
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpdateAutoAnswerMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("input")
    AutoAnswerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
