/*
 * Converts a store edit field error between JSON and the StoreEditFieldError data class, in both
 * directions. fromJson accepts the keys in any order, collects each into a local variable picked
 * by its position in RESPONSE_NAMES, and then builds the object. toJson writes the four keys in a
 * fixed order into an object that the caller has already opened. fieldSlug, errorText and errorUrl
 * are required, while fieldId may be absent or null and is kept as an untyped value.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object StoreEditFieldErrorImpl_ResponseAdapter {

  object StoreEditFieldError : Adapter<com.selmetec.youla.fragment.StoreEditFieldError> {
    /**
     * The position of each name here is the number that selectName returns, so the order must
     * match the cases in fromJson; for example, a key "errorText" yields 2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "fieldSlug",
      "fieldId",
      "errorText",
      "errorUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreEditFieldError {
      var fieldSlug: String? = null
      var fieldId: Any? = null
      var errorText: String? = null
      var errorUrl: String? = null
      while (true) {
        // The loop ends on any result that is not 0 to 3; a key that appears twice keeps its last
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fieldId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> errorText = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> errorUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws because it returns Nothing, so any absent required key fails the whole
      // parse instead of producing a partial object.
      return com.selmetec.youla.fragment.StoreEditFieldError(
        fieldSlug = fieldSlug ?: missingField(reader, "fieldSlug"),
        fieldId = fieldId,
        errorText = errorText ?: missingField(reader, "errorText"),
        errorUrl = errorUrl ?: missingField(reader, "errorUrl")
      )
    }

    /**
     * Only names and values are written here; opening and closing the JSON object is left to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreEditFieldError) {
      writer.name("fieldSlug")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldSlug)
      writer.name("fieldId")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("errorText")
      StringAdapter.toJson(writer, customScalarAdapters, value.errorText)
      writer.name("errorUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.errorUrl)
    }
  }
}
