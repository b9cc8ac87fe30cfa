/*
 * Writes an AttributeItem input object as JSON fields and refuses to read one back. slug is always
 * written; value, from and to are written only when their Optional is Present, so an Absent field
 * is omitted rather than sent as null.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.AttributeItem
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object AttributeItem_InputAdapter : Adapter<AttributeItem> {
  /**
   * Always throws IllegalStateException, so this adapter can only serialize.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttributeItem = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AttributeItem) {
    // Only name/value pairs are written, so the caller must have begun the enclosing object and
    // must end it.
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    if (value.value is Optional.Present) {
      writer.name("value")
      // Present(null) gives "value": null through nullable(), while a present list must hold
      // non-null strings.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.value)
    }
    if (value.from is Optional.Present) {
      writer.name("from")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.from)
    }
    if (value.to is Optional.Present) {
      writer.name("to")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.to)
    }
  }
}
