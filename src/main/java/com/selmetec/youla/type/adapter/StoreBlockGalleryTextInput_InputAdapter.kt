/*
 * Writes a StoreBlockGalleryTextInput as GraphQL input JSON and rejects reads, as every input
 * adapter here does. title, description, buttonType and gallery are required, and buttonTargetId
 * is the only optional field.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreBlockGalleryTextInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object StoreBlockGalleryTextInput_InputAdapter : Adapter<StoreBlockGalleryTextInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreBlockGalleryTextInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreBlockGalleryTextInput
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    // buttonType is sent as a plain string, not through StoreBlockButtonType_ResponseAdapter, so
    // no enum conversion or check happens on this path.
    writer.name("buttonType")
    StringAdapter.toJson(writer, customScalarAdapters, value.buttonType)
    if (value.buttonTargetId is Optional.Present) {
      writer.name("buttonTargetId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.buttonTargetId)
    }
    // gallery is required and cannot be null: obj() has no nullable() wrapper, so there is no null
    // path, and it is always written last as a nested object.
    writer.name("gallery")
    StoreBlockGalleryTextGalleryInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.gallery)
  }
}
