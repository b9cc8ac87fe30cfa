/*
 * Reads and writes the JSON form of a VkCrosspostingActionSuccess fragment, whose single field,
 * message, is required. fromJson fills a nullable local from the reader and builds the object only
 * after the loop ends, and toJson writes the same key back.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object VkCrosspostingActionSuccessImpl_ResponseAdapter {
  object VkCrosspostingActionSuccess :
      Adapter<com.selmetec.youla.fragment.VkCrosspostingActionSuccess> {
    val RESPONSE_NAMES: List<String> = listOf(
      "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.VkCrosspostingActionSuccess {
      var message: kotlin.String? = null
      loop@ while(true) {
        // selectName returns a position in RESPONSE_NAMES, so 0 means message, and any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the message key never appeared, message is still null here, so missingField throws
      // instead of an object being built.
      return com.selmetec.youla.fragment.VkCrosspostingActionSuccess(
        message = message ?: missingField(reader, "message")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.VkCrosspostingActionSuccess
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
