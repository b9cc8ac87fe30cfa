/*
 * Writes the fields of a StoreInfoUpdateData into the current JSON object in a fixed order: title,
 * an optional description, specialization as an integer, logoId, and optional images. Required
 * fields are always written. Each Optional field is written only when it is Present, and then its
 * value may be null. Decoding is refused with IllegalStateException.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreInfoUpdateData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

public object StoreInfoUpdateData_InputAdapter : Adapter<StoreInfoUpdateData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreInfoUpdateData {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreInfoUpdateData,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description)
    }
    writer.name("specialization")
    IntAdapter.toJson(writer, customScalarAdapters, value.specialization)
    writer.name("logoId")
    StringAdapter.toJson(writer, customScalarAdapters, value.logoId)
    // The chain works from the outside in: present() unwraps the Optional, nullable() lets
    // Present(null) become JSON null, and list() writes each string as an array element. For
    // example, Present(listOf("x","y")) writes ["x","y"].
    if (value.images is Optional.Present) {
      writer.name("images")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.images)
    }
  }
}
