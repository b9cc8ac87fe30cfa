/*
 * Writes a StoreCoordsInput into request JSON as two numbers, latitude and then longitude. Reading
 * it from a response throws.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreCoordsInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * An adapter for input object StoreCoordsInput. Input objects are only ever written.
 */
object StoreCoordsInput_InputAdapter : Adapter<StoreCoordsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreCoordsInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreCoordsInput,
  ) {
    // Both values are written as plain doubles with no range check, in this fixed order. For
    // example, 55.75 and 37.62 become "latitude":55.75,"longitude":37.62 inside the object the
    // caller has already opened.
    writer.name("latitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("longitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
  }
}
