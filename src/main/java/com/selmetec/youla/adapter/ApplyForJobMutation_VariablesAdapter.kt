/*
 * Writes ApplyForJobMutation's variables as JSON fields into an object that is already open.
 * inputProductId is always written, while isAfterCall and input are written only when their
 * Optional is Present, so Absent leaves the key out entirely.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.ApplyForJobMutation
import com.selmetec.youla.type.adapter.CvInput_InputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object ApplyForJobMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ApplyForJobMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("inputProductId")
    StringAdapter.toJson(writer, customScalarAdapters, value.inputProductId)
    // Optional.Present(null) still writes the key with a JSON null, unlike Absent, which writes
    // nothing.
    if (value.isAfterCall is Optional.Present) {
      writer.name("isAfterCall")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.isAfterCall)
    }
    if (value.input is Optional.Present) {
      writer.name("input")
      CvInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.input)
    }
  }
}
