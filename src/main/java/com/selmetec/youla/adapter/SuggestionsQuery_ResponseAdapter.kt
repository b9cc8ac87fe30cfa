/*
 * Reads and writes the JSON response of SuggestionsQuery, where Data holds a required list of
 * suggestions and each Suggestion holds one required text string. Data hands each array element to
 * the Suggestion adapter, and both fromJson methods loop on selectName over RESPONSE_NAMES before
 * building their model.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.SuggestionsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SuggestionsQuery_ResponseAdapter {
  object Data : Adapter<SuggestionsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestionsQuery.Data {
      var suggestions: List<SuggestionsQuery.Suggestion>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array element by element, and obj() wraps Suggestion so each
          // element is read as a nested object; an empty array gives an empty list, not a missing
          // field.
          0 -> suggestions = Suggestion.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only an absent suggestions key reaches missingField, which throws.
      return SuggestionsQuery.Data(
        suggestions = suggestions ?: missingField(reader, "suggestions")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SuggestionsQuery.Data,
    ) {
      writer.name("suggestions")
      Suggestion.obj().list().toJson(writer, customScalarAdapters, value.suggestions)
    }

    val RESPONSE_NAMES: List<String> = listOf("suggestions")
  }

  object Suggestion : Adapter<SuggestionsQuery.Suggestion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestionsQuery.Suggestion {
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A suggestion lacking text makes missingField throw, which fails the read of the whole
      // list.
      return SuggestionsQuery.Suggestion(
        text = text ?: missingField(reader, "text")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SuggestionsQuery.Suggestion,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    val RESPONSE_NAMES: List<String> = listOf("text")
  }
}
