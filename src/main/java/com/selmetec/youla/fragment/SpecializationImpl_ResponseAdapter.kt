/*
 * Parses and serialises the Specialization fragment. IntAdapter handles id and StringAdapter
 * handles title. fromJson gathers both into nullable locals, then requires each one to be present.
 * toJson writes them in list order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlin.collections.listOf

internal object SpecializationImpl_ResponseAdapter {
  object Specialization : Adapter<com.selmetec.youla.fragment.Specialization> {
    /**
     * Index 0 stands for id and index 1 for title, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.Specialization {
      var id: Int? = null
      var title: String? = null
      // A later duplicate key overwrites the earlier value. Any other selectName result breaks out
      // of the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"id":7,"title":"A"} yields Specialization(7, "A"). Without id, the Int?
      // local stays null and missingField throws.
      return com.selmetec.youla.fragment.Specialization(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Specialization
    ) {
      // The caller must already have opened the JSON object, because only the two pairs are
      // emitted here.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
