/*
 * Reads and writes the Attribute fragment and its nested Value entries as JSON. Each adapter's
 * fromJson walks the object's fields by matching names against its RESPONSE_NAMES, collects them
 * into nullable locals, then checks the required ones before building the data class. toJson
 * writes the same names in a fixed order, but only the fields, so the caller must already have
 * opened the object. The outer adapter reads and writes its values array through the Value adapter
 * wrapped with obj() and list().
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AttributeImpl_ResponseAdapter {
  /**
   * The when branch indices 0..3 depend on the order of RESPONSE_NAMES, so reordering that list
   * without renumbering the branches would store fields in the wrong locals.
   */
  object Attribute : Adapter<com.selmetec.youla.fragment.Attribute> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.selmetec.youla.fragment.Attribute {
      var title: String? = null
      var slug: String? = null
      var unit: String? = null
      var values: List<com.selmetec.youla.fragment.Attribute.Value>? = null
      // Any result outside the listed indices ends the loop; a field that appears twice keeps its
      // last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // unit is the only field that can stay null: if it is absent or null it passes into the
          // result with no error, for example {"title":"Color","slug":"color","values":[]} gives
          // unit = null.
          2 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads each array element as a nested object with Value.fromJson, and list()
          // gathers the elements in array order.
          3 -> values =
              Value.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so past these checks the compiler treats title, slug and
      // values as non-null for the constructor below.
      if (title == null) {
        missingField(reader, "title")
      }
      if (slug == null) {
        missingField(reader, "slug")
      }
      if (values == null) {
        missingField(reader, "values")
      }
      return com.selmetec.youla.fragment.Attribute(
        title = title,
        slug = slug,
        unit = unit,
        values = values
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Attribute
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("unit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
      writer.name("values")
      // Writes an empty array for an empty list, and each element as its own object holding only
      // title.
      Value.obj().list().toJson(writer, customScalarAdapters,
          value.values)
    }

    val RESPONSE_NAMES: List<String> = listOf("title", "slug", "unit", "values")
  }

  object Value : Adapter<com.selmetec.youla.fragment.Attribute.Value> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.selmetec.youla.fragment.Attribute.Value {
      var title: String? = null
      while(true) {
        // The only index that stores a value is 0 for title; anything else ends the read of this
        // element.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (title == null) {
        missingField(reader, "title")
      }
      return com.selmetec.youla.fragment.Attribute.Value(
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Attribute.Value
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("title")
  }
}
