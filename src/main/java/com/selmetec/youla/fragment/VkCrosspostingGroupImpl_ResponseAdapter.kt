/*
 * Converts a VkCrosspostingGroup fragment to and from JSON. fromJson gathers the six fields into
 * nullable locals in whatever order the reader presents them, then builds the data class, and
 * fails only if id or title never arrived. toJson writes all six keys in RESPONSE_NAMES order,
 * including null values.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object VkCrosspostingGroupImpl_ResponseAdapter {
  object VkCrosspostingGroup : Adapter<com.selmetec.youla.fragment.VkCrosspostingGroup> {
    /**
     * Order matters here: selectName returns a position in this list, and the branches in fromJson
     * are keyed by those positions. Reordering entries without renumbering the branches would
     * store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "image",
      "description",
      "isClosed",
      "isUserPage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.VkCrosspostingGroup {
      var id: kotlin.Int? = null
      var title: kotlin.String? = null
      var image: kotlin.String? = null
      var description: kotlin.String? = null
      var isClosed: kotlin.Boolean? = null
      var isUserPage: kotlin.Boolean? = null
      loop@ while(true) {
        // If a key repeats, the later value overwrites the earlier one, and any result outside 0
        // to 5 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isClosed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isUserPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Optional fields stay null when they are absent, so a payload such as {"id": 7, "title":
      // "x"} yields a group with four nulls.
      return com.selmetec.youla.fragment.VkCrosspostingGroup(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        image = image,
        description = description,
        isClosed = isClosed,
        isUserPage = isUserPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.VkCrosspostingGroup
    ) {
      // Only name/value pairs are written here, and no object is opened or closed, so the caller
      // must already have begun the enclosing object.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("isClosed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isClosed)

      writer.name("isUserPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUserPage)
    }
  }
}
