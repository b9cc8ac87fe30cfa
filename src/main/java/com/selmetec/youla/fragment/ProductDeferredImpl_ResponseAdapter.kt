/*
 * Reads and writes ProductDeferred fragments as JSON. fromJson collects id and blockType by name
 * in any order and hands blockType to BlockType_ResponseAdapter. It fails if either field is
 * absent. toJson writes both back in a fixed order into an object the caller has opened.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.BlockType
import com.selmetec.youla.type.adapter.BlockType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ProductDeferredImpl_ResponseAdapter {
  object ProductDeferred : Adapter<com.selmetec.youla.fragment.ProductDeferred> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "blockType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductDeferred {
      var id: String? = null
      var blockType: BlockType? = null

      // The loop ends on the first selectName result outside 0..1, and a duplicated key overwrites
      // the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> blockType = BlockType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a body holding only id throws through missingField for
      // blockType.
      return com.selmetec.youla.fragment.ProductDeferred(
        id = id ?: missingField(reader, "id"),
        blockType = blockType ?: missingField(reader, "blockType")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductDeferred
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("blockType")
      BlockType_ResponseAdapter.toJson(writer, customScalarAdapters, value.blockType)
    }
  }
}
