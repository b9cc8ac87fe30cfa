/*
 * Writes a date range into a GraphQL request, with each bound given as an optional integer.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.DateInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

/**
 * An adapter for input object DateInput.
 * Absent optional fields are left out of the request; input objects are only ever written.
 */
object DateInput_InputAdapter : Adapter<DateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DateInput,
  ) {
    // Optional.Absent leaves the key out, while Present(null) writes an explicit null. For
    // example, from = Present(5) with to = Absent gives {"from":5}.
    if (value.from is Optional.Present) {
      writer.name("from")
      // present() unwraps the Optional, and nullable() lets a null value be written as JSON null.
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.from)
    }
    if (value.to is Optional.Present) {
      writer.name("to")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.to)
    }
  }
}
