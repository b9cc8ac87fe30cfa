/*
 * Converts the StoreEditPageWarning fragment, whose only field is the required descriptionText,
 * between JSON and Kotlin. fromJson scans keys until one is not in RESPONSE_NAMES, then builds the
 * data class. toJson writes the single field back under the same name.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StoreEditPageWarningImpl_ResponseAdapter {

  object StoreEditPageWarning : Adapter<com.selmetec.youla.fragment.StoreEditPageWarning> {
    val RESPONSE_NAMES: List<String> = listOf(
      "descriptionText"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreEditPageWarning {
      // Stays null until the key is read, which lets the constructor call below detect a missing
      // field.
      var _descriptionText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _descriptionText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If descriptionText never appeared, missingField throws instead of building a warning with
      // no text.
      return com.selmetec.youla.fragment.StoreEditPageWarning(
        descriptionText = _descriptionText ?: missingField(reader, "descriptionText")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreEditPageWarning
    ) {
      writer.name("descriptionText")
      StringAdapter.toJson(writer, customScalarAdapters, value.descriptionText)
    }
  }
}
