/*
 * Parses and writes the AutoAnswersQuery response: Data requires an autoAnswers object, which
 * holds a list of items and a count. Each item keeps its __typename and hands its whole object to
 * the shared AutoAnswer fragment adapter. Every field here is required, and a missing one throws
 * through missingField.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AutoAnswersQuery
import com.selmetec.youla.fragment.AutoAnswerImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AutoAnswersQuery_ResponseAdapter {
  object Data : Adapter<AutoAnswersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("autoAnswers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoAnswersQuery.Data {
      var _autoAnswers: AutoAnswersQuery.AutoAnswers? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _autoAnswers = AutoAnswers.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing autoAnswers throws via missingField rather than yielding a Data with a null
      // field.
      return AutoAnswersQuery.Data(
        autoAnswers = _autoAnswers ?: missingField(reader, "autoAnswers")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AutoAnswersQuery.Data) {
      writer.name("autoAnswers")
      AutoAnswers.obj().toJson(writer, customScalarAdapters, value.autoAnswers)
    }
  }

  object AutoAnswers : Adapter<AutoAnswersQuery.AutoAnswers> {
    val RESPONSE_NAMES: List<String> = listOf("items", "count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoAnswersQuery.AutoAnswers {
      var _items: List<AutoAnswersQuery.Item>? = null
      var _count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element so Item.fromJson can rewind it; list() applies
          // that per element, so {"items":[a,b],"count":2} yields two Items and count 2.
          0 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are checked only after the loop, so the order of items and count in the JSON
      // does not matter.
      return AutoAnswersQuery.AutoAnswers(
        items = _items ?: missingField(reader, "items"),
        count = _count ?: missingField(reader, "count")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AutoAnswersQuery.AutoAnswers) {
      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  object Item : Adapter<AutoAnswersQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoAnswersQuery.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered item so the fragment adapter reads the whole object from its start,
      // __typename included, after this pass has already consumed it.
      reader.rewind()
      val _autoAnswer = AutoAnswerImpl_ResponseAdapter.AutoAnswer.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment parse, so an error the fragment adapter
      // raises on the same object surfaces before this missing-field error.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return AutoAnswersQuery.Item(
        __typename = __typename,
        autoAnswer = _autoAnswer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AutoAnswersQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own fields into the same object right after __typename, matching
      // the single-object layout that fromJson reads.
      AutoAnswerImpl_ResponseAdapter.AutoAnswer.toJson(writer, customScalarAdapters, value.autoAnswer)
    }
  }
}
