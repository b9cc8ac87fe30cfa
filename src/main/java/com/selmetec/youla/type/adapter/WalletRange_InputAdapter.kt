/*
 * Writes a WalletRange as offset then limit, two required integers, for a GraphQL request; it has
 * the same shape as Range but is a separate input type.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletRange
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object WalletRange_InputAdapter : Adapter<WalletRange> {
  /**
   * Reading from response JSON is refused with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletRange =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletRange,
  ) {
    // Every field is written; the caller has already begun the enclosing JSON object.
    writer.name("offset")
    // Neither value is checked here, so zero or negative numbers are sent as given.
    IntAdapter.toJson(writer, customScalarAdapters, value.`offset`)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.`limit`)
  }
}
