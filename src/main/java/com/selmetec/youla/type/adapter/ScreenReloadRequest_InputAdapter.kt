/*
 * Writes a ScreenReloadRequest input object as JSON: screenId as a string and version as an int
 * are always emitted, and the blockIds and widgets string lists only when their Optional is
 * Present. ProductScreenRequest's reload field uses it, and as an input type it cannot be read
 * back.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ScreenReloadRequest
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object ScreenReloadRequest_InputAdapter : Adapter<ScreenReloadRequest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScreenReloadRequest {
    // Always throws, since an input object should never be read from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScreenReloadRequest
  ) {
    writer.name("screenId")
    StringAdapter.toJson(writer, customScalarAdapters,
        `value`.screenId)
    writer.name("version")
    IntAdapter.toJson(writer, customScalarAdapters,
        `value`.version)
    if (value.blockIds is Optional.Present)  {
      writer.name("blockIds")
      // A Present null is written as JSON null, and a Present list is written element by element
      // as strings.
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.blockIds)
    }
    if (value.widgets is Optional.Present)  {
      writer.name("widgets")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.widgets)
    }
  }
}
