/*
 * Turns a StoreBlockProductInput into request JSON as a single productID string field. Parsing it
 * from a response is not supported.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreBlockProductInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * An adapter for input object StoreBlockProductInput. Input objects are only ever written.
 */
object StoreBlockProductInput_InputAdapter : Adapter<StoreBlockProductInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreBlockProductInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreBlockProductInput,
  ) {
    // Only the key and value are written, because the caller has already opened the enclosing
    // object. The key goes out exactly as spelled here, case included, so renaming it changes the
    // request the server receives.
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
