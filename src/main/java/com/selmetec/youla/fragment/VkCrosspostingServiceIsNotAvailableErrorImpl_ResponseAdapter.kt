/*
 * Converts the VK crossposting "service not available" error fragment between JSON and its data
 * class through Apollo's adapter interface. fromJson reads names in a loop until one is not
 * "message", and toJson writes that one field back.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object VkCrosspostingServiceIsNotAvailableErrorImpl_ResponseAdapter {
  object VkCrosspostingServiceIsNotAvailableError :
      Adapter<com.selmetec.youla.fragment.VkCrosspostingServiceIsNotAvailableError> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.VkCrosspostingServiceIsNotAvailableError {
      var message: String? = null
      loop@ while (true) {
        // selectName gives the position of the current name in RESPONSE_NAMES, so 0 means
        // "message". Any other result, including an unmatched name, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If "message" never appeared, missingField is called with the reader instead of building
      // the object with a null message.
      return com.selmetec.youla.fragment.VkCrosspostingServiceIsNotAvailableError(
        message = message ?: missingField(reader, "message")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.VkCrosspostingServiceIsNotAvailableError
    ) {
      // The name must be written before its value.
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
