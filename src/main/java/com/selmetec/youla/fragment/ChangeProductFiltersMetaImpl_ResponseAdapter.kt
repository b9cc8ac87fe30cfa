/*
 * Converts a ChangeProductFiltersMeta fragment between Apollo's streaming JSON and the Kotlin data
 * object. fromJson reads the current object's keys one at a time into local variables, then builds
 * the object. toJson writes both fields back as name/value pairs. Both fields are non-null
 * strings, so an absent key fails the read.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.StringAdapter

public object ChangeProductFiltersMetaImpl_ResponseAdapter {
  public object ChangeProductFiltersMeta : Adapter<com.selmetec.youla.fragment.ChangeProductFiltersMeta> {
    /**
     * The position of each name sets the index that selectName returns and the when branches
     * match: 0 is title, 1 is message.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title", "message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ChangeProductFiltersMeta {
      var _title: String? = null
      var _message: String? = null
      while (true) {
        // Keys may come in any order. Any result other than 0 or 1 ends the loop. A repeated key
        // overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so a null here stops construction instead of producing a
      // partial object.
      return com.selmetec.youla.fragment.ChangeProductFiltersMeta(
        title = _title ?: missingField(reader, "title"),
        message = _message ?: missingField(reader, "message")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ChangeProductFiltersMeta
    ) {
      // Only the pairs are emitted, always title first. The caller opens and closes the enclosing
      // object.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
