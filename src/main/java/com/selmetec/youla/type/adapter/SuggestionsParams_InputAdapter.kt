/*
 * Serializes SuggestionsParams into the fields of the current JSON object, and fromJson refuses to
 * read one back. text is required and always written as a string. The other five fields are
 * Optional and each is written only when Present: categoryId, subcategoryId, limitFiltered and
 * limitTotal as nullable integers, and storeId as a nullable string.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.SuggestionsParams
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

public object SuggestionsParams_InputAdapter : Adapter<SuggestionsParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SuggestionsParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SuggestionsParams,
  ) {
    // text is written first and always, so the object has at least this key even when every
    // Optional is Absent.
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    if (value.categoryId is Optional.Present) {
      writer.name("categoryId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.categoryId)
    }
    if (value.subcategoryId is Optional.Present) {
      writer.name("subcategoryId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.subcategoryId)
    }
    if (value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.storeId)
    }
    // When limitFiltered is Absent, the key is omitted. Present(5) writes "limitFiltered": 5, and
    // Present(null) writes null.
    if (value.limitFiltered is Optional.Present) {
      writer.name("limitFiltered")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.limitFiltered)
    }
    if (value.limitTotal is Optional.Present) {
      writer.name("limitTotal")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.limitTotal)
    }
  }
}
