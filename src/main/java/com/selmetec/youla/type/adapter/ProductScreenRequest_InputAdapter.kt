/*
 * Serializes a ProductScreenRequest input object into JSON for a GraphQL request; it can only be
 * written, never read. productId is always written, while supportedBlocks, cursor, reload and
 * analytics are written, name first and then value, only when their Optional is Present. Absent
 * fields are left out of the object entirely rather than sent as null.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.Cursor
import com.selmetec.youla.type.ProductScreenRequest
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object ProductScreenRequest_InputAdapter : Adapter<ProductScreenRequest> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductScreenRequest {
    // Reading an input type from a response is treated as a programming error, so this always
    // throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductScreenRequest
  ) {
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters,
        `value`.productId)
    // present() unwraps the Optional, and nullable() lets a Present null be written as JSON null.
    if (value.supportedBlocks is Optional.Present)  {
      writer.name("supportedBlocks")
      BlockType_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.supportedBlocks)
    }
    if (value.cursor is Optional.Present)  {
      writer.name("cursor")
      // The cursor scalar's adapter is looked up in customScalarAdapters by Cursor.type rather
      // than being fixed here.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().present()
          .toJson(writer, customScalarAdapters, value.cursor)
    }
    if (value.reload is Optional.Present)  {
      writer.name("reload")
      ScreenReloadRequest_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.reload)
    }
    if (value.analytics is Optional.Present)  {
      writer.name("analytics")
      // Unlike the other optional fields, analytics has no nullable() wrapper, so it is written
      // only as an object.
      ProductScreenRequestAnalytics_InputAdapter.obj().present().toJson(writer,
          customScalarAdapters, value.analytics)
    }
  }
}
