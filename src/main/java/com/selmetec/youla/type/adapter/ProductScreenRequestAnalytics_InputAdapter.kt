/*
 * Writes the analytics block of a product-screen request, made of two optional string ids, into a
 * GraphQL request.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ProductScreenRequestAnalytics
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

/**
 * An adapter for input object ProductScreenRequestAnalytics.
 * Absent optional fields are left out of the request; input objects are only ever written.
 */
object ProductScreenRequestAnalytics_InputAdapter : Adapter<ProductScreenRequestAnalytics> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductScreenRequestAnalytics =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductScreenRequestAnalytics,
  ) {
    // Optional.Absent leaves the key out, while Present(null) writes an explicit null. For
    // example, similarQueryId = Present("q") with searchId = Absent gives {"similarQueryId":"q"},
    // and the server gets no searchId key at all.
    if (value.similarQueryId is Optional.Present) {
      writer.name("similarQueryId")
      // present() unwraps the Optional, and nullable() lets a null id be written as JSON null.
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.similarQueryId)
    }
    if (value.searchId is Optional.Present) {
      writer.name("searchId")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.searchId)
    }
  }
}
