/*
 * Writes a text gallery block of a store into a GraphQL request, as a position string and a list
 * of image strings.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreBlockGalleryTextGalleryInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

/**
 * An adapter for input object StoreBlockGalleryTextGalleryInput. Input objects are only ever written.
 */
object StoreBlockGalleryTextGalleryInput_InputAdapter : Adapter<StoreBlockGalleryTextGalleryInput> {
  /**
   * Reading this type from a response is rejected, so the call throws at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreBlockGalleryTextGalleryInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreBlockGalleryTextGalleryInput,
  ) {
    // Both fields are required and are written into the object that the caller has already opened.
    writer.name("position")
    StringAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("images")
    // The list is written as a JSON array in list order, and an empty list gives [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.images)
  }
}
