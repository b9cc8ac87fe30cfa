/*
 * Writes a CV location into a GraphQL request as a description and a pair of coordinates.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.CvLocationInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * An adapter for input object CvLocationInput. Input objects are only ever written.
 */
object CvLocationInput_InputAdapter : Adapter<CvLocationInput> {
  /**
   * Asking Apollo to read this type from a response is an error, so the call throws at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CvLocationInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CvLocationInput,
  ) {
    // All three fields are required and are written in a fixed order into the object that the
    // caller has already opened.
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("latitude")
    // The coordinates go out as JSON numbers through DoubleAdapter, and the description goes out
    // as a string.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    writer.name("longitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
  }
}
