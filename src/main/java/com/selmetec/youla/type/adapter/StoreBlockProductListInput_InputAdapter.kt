/*
 * Serializes a StoreBlockProductListInput into the fields of a JSON object the caller has already
 * opened. title and listType are always written as strings, and productIds is written only when it
 * is Optional.Present. Reading is not supported, because fromJson always throws
 * IllegalStateException.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreBlockProductListInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

public object StoreBlockProductListInput_InputAdapter : Adapter<StoreBlockProductListInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreBlockProductListInput {
    // The type only travels from client to server, so any attempt to decode it fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreBlockProductListInput,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("listType")
    StringAdapter.toJson(writer, customScalarAdapters, value.listType)
    // When productIds is Absent, the key is left out entirely. Present(null) writes "productIds":
    // null, and Present(listOf("a")) writes ["a"].
    if (value.productIds is Optional.Present) {
      writer.name("productIds")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.productIds)
    }
  }
}
