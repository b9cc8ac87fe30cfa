/*
 * Reads and writes the JSON of a store block type, with three required fields. `fromJson` collects
 * the fields in one pass over the object and then rejects any that are absent. `toJson` writes
 * them back in the same fixed order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object StoreBlockTypeImpl_ResponseAdapter {
  object StoreBlockType : Adapter<com.selmetec.youla.fragment.StoreBlockType> {
    /**
     * `selectName` returns an index into this list, which the `when` below maps as 0 for slug, 1
     * for title and 2 for isNew.
     */
    val RESPONSE_NAMES: List<String> = listOf("slug", "title", "isNew")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockType {
      var slug: String? = null
      var title: String? = null
      var isNew: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isNew = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For `{"slug":"s","title":"T","isNew":false}` all three checks pass, because `false` is a
      // non-null value, while leaving out "isNew" makes `missingField` throw for that key.
      if (slug == null) {
        missingField(reader, "slug")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      if (isNew == null) {
        missingField(reader, "isNew")
      }
      return com.selmetec.youla.fragment.StoreBlockType(
        slug = slug!!,
        title = title!!,
        isNew = isNew!!
      )
    }

    /**
     * Writes the keys as slug, title, isNew, without checking anything, because the model's
     * non-null types already guarantee every value is present.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreBlockType
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("isNew")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isNew)
    }
  }
}
