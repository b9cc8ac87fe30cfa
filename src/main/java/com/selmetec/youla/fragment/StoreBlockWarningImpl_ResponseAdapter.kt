/*
 * Converts one store block warning between a JSON response object and the StoreBlockWarning
 * fragment class. fromJson collects each known key into a local variable, then builds the object
 * once the loop ends. toJson writes all four keys in the same order as RESPONSE_NAMES.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

object StoreBlockWarningImpl_ResponseAdapter {
  object StoreBlockWarning : Adapter<com.selmetec.youla.fragment.StoreBlockWarning> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlockWarning {
      var _field: String? = null
      var _fieldID: String? = null
      var _correctionText: String? = null
      var _descriptionText: String? = null

      while(true) {
        // selectName gives the position of the current key in RESPONSE_NAMES. Any result other
        // than 0 to 3 ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _field = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _fieldID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _correctionText = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _descriptionText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // field, correctionText and descriptionText are required, so a missing one goes to
      // missingField instead of a value. fieldID may stay null. For example,
      // {"field":"x","correctionText":"a","descriptionText":"b"} yields fieldID = null.
      return com.selmetec.youla.fragment.StoreBlockWarning(
        field = _field ?: missingField(reader, "field"),
        fieldID = _fieldID,
        correctionText = _correctionText ?: missingField(reader, "correctionText"),
        descriptionText = _descriptionText ?: missingField(reader, "descriptionText")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selmetec.youla.fragment.StoreBlockWarning) {
      writer.name("field")
      StringAdapter.toJson(writer, customScalarAdapters, value.field)
      writer.name("fieldID")
      // fieldID is always written, even when it is null, because it goes through
      // NullableStringAdapter.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fieldID)
      writer.name("correctionText")
      StringAdapter.toJson(writer, customScalarAdapters, value.correctionText)
      writer.name("descriptionText")
      StringAdapter.toJson(writer, customScalarAdapters, value.descriptionText)
    }

    /**
     * The positions in this list must match the branch numbers in fromJson. Reordering the list
     * alone would put parsed values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("field", "fieldID", "correctionText", "descriptionText")
  }
}
