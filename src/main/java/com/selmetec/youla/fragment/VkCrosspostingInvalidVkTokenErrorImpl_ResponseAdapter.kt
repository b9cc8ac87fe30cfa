/*
 * Apollo adapter that reads and writes VkCrosspostingInvalidVkTokenError as a single required
 * "message" string.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object VkCrosspostingInvalidVkTokenErrorImpl_ResponseAdapter {
  object VkCrosspostingInvalidVkTokenError :
      Adapter<com.selmetec.youla.fragment.VkCrosspostingInvalidVkTokenError> {
    /**
     * Index 0 from selectName maps to message.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "message"
    )

    /**
     * Reads names until selectName returns anything but 0; a repeated "message" keeps the last
     * value, and a missing one makes missingField throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.VkCrosspostingInvalidVkTokenError {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.VkCrosspostingInvalidVkTokenError(
        message = message ?: missingField(reader, "message")
      )
    }

    /**
     * Writes only the "message" pair; the caller opens and closes the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.VkCrosspostingInvalidVkTokenError
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
