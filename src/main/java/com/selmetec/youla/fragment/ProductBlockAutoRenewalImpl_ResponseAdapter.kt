/*
 * Converts the auto-renewal fragment between JSON and its data class. fromJson fills nullable
 * locals by field name and then rejects any that stayed unset, while toJson writes the three
 * fields back in a fixed order. Neither method opens or closes the JSON object, so the caller must
 * already have the reader or writer positioned inside it.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.Timestamp
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ProductBlockAutoRenewalImpl_ResponseAdapter {
  object ProductBlockAutoRenewal : Adapter<com.selmetec.youla.fragment.ProductBlockAutoRenewal> {
    /**
     * Order matters: selectName returns an index into this list, and the branches below match
     * those indices as 0, 1 and 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "isEnabled", "lastArchiveAtTs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductBlockAutoRenewal {
      var id: String? = null
      var isEnabled: Boolean? = null
      var lastArchiveAtTs: Long? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The Timestamp adapter is looked up in the passed customScalarAdapters, so that set
          // decides how the JSON value becomes a Long.
          2 -> lastArchiveAtTs = customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A repeated key overwrites the earlier value; an absent key reaches missingField, which
      // never returns normally.
      return com.selmetec.youla.fragment.ProductBlockAutoRenewal(
        id = id ?: missingField(reader, "id"),
        isEnabled = isEnabled ?: missingField(reader, "isEnabled"),
        lastArchiveAtTs = lastArchiveAtTs ?: missingField(reader, "lastArchiveAtTs")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductBlockAutoRenewal
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

      writer.name("lastArchiveAtTs")
      customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).toJson(writer,
          customScalarAdapters, value.lastArchiveAtTs)
    }
  }
}
