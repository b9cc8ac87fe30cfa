/*
 * Writes an InfoblockInput as JSON object fields for a request, and reading is not supported
 * because fromJson always throws. mode is written on every call, while myTarget and rbTestTarget
 * are written only when they are Optional.Present.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.InfoblockInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

public object InfoblockInput_InputAdapter : Adapter<InfoblockInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InfoblockInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InfoblockInput,
  ) {
    // mode is required, so it is written unconditionally, and InfoblockMode_ResponseAdapter
    // encodes its enum value.
    writer.name("mode")
    InfoblockMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.mode)
    // An Absent value omits the key, while Present(null) writes an explicit JSON null.
    if (value.myTarget is Optional.Present) {
      writer.name("myTarget")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.myTarget)
    }
    if (value.rbTestTarget is Optional.Present) {
      writer.name("rbTestTarget")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.rbTestTarget)
    }
  }
}
