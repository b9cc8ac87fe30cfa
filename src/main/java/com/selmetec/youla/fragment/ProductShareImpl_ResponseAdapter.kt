/*
 * Converts the ProductShare fragment to and from Apollo JSON. fromJson fills nullable locals from
 * whichever names the reader matches, in any order, then fails if any field never arrived. toJson
 * writes the same four names back in a fixed order. Neither method opens or closes a JSON object,
 * so the caller does that around each call.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object ProductShareImpl_ResponseAdapter {

  object ProductShare : Adapter<com.selmetec.youla.fragment.ProductShare> {
    /**
     * The order matters because selectName returns an index into this list, and the branches 0 to
     * 3 in fromJson rely on it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "shareText",
      "shareUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductShare {
      var _id: String? = null
      var _title: String? = null
      var _shareText: String? = null
      var _shareUrl: String? = null
      while(true) {
        // A repeated name overwrites the earlier value, and any result other than 0 to 3 ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _shareText = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _shareUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a null here stops parsing. Because it returns Nothing, the locals
      // are smart-cast to non-null for the constructor below.
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_title == null) {
        missingField(reader, "title")
      }
      if (_shareText == null) {
        missingField(reader, "shareText")
      }
      if (_shareUrl == null) {
        missingField(reader, "shareUrl")
      }
      return com.selmetec.youla.fragment.ProductShare(
        id = _id,
        title = _title,
        shareText = _shareText,
        shareUrl = _shareUrl
      )
    }

    /**
     * The fields go out as plain strings, always in this order, whatever order they came in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.ProductShare) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("shareText")
      StringAdapter.toJson(writer, customScalarAdapters, value.shareText)
      writer.name("shareUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.shareUrl)
    }
  }
}
