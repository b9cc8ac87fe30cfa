/*
 * Writes a price range into a GraphQL request, with each bound given as an optional floating-point
 * number.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.PriceInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

/**
 * An adapter for input object PriceInput.
 * Absent optional fields are left out of the request; input objects are only ever written.
 */
object PriceInput_InputAdapter : Adapter<PriceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PriceInput,
  ) {
    // Optional.Absent leaves the key out, while Present(null) writes an explicit null. For
    // example, from = Present(100.0) with to = Present(null) gives {"from":100.0,"to":null}.
    if (value.from is Optional.Present) {
      writer.name("from")
      // present() unwraps the Optional, and nullable() lets a null value be written as JSON null.
      DoubleAdapter.nullable().present().toJson(writer, customScalarAdapters, value.from)
    }
    if (value.to is Optional.Present) {
      writer.name("to")
      DoubleAdapter.nullable().present().toJson(writer, customScalarAdapters, value.to)
    }
  }
}
