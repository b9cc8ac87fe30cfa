/*
 * Converts the JSON response of DeleteAutoAnswersMutation into its Kotlin model and back. Data
 * hands the nullable autoAnswer object to AutoAnswer, which requires a delete object. Delete reads
 * a hasErrors flag and a list of items. Each item's JSON object is read twice: Item reads
 * __typename, then, after a rewind, OnAutoAnswerDeleteResultItem reads id and result from the same
 * object. Every fromJson accepts fields in any order, while every toJson writes them in
 * RESPONSE_NAMES order.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.DeleteAutoAnswersMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DeleteAutoAnswersMutation_ResponseAdapter {
  object Data : Adapter<DeleteAutoAnswersMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("autoAnswer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAutoAnswersMutation.Data {
      // Stays null both when the key is absent and when it holds JSON null, and no missingField
      // check follows, so either case gives Data(autoAnswer = null).
      var _autoAnswer: DeleteAutoAnswersMutation.AutoAnswer? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the value as a nested JSON object, and nullable() returns Kotlin null for
          // a JSON null instead of calling AutoAnswer.
          0 -> _autoAnswer = AutoAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteAutoAnswersMutation.Data(
        autoAnswer = _autoAnswer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAutoAnswersMutation.Data
    ) {
      writer.name("autoAnswer")
      AutoAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.autoAnswer)
    }

  }

  object AutoAnswer : Adapter<DeleteAutoAnswersMutation.AutoAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("delete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAutoAnswersMutation.AutoAnswer {
      var _delete: DeleteAutoAnswersMutation.Delete? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _delete = Delete.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The value is required, so missingField is called if the loop ends before delete is
      // matched.
      return DeleteAutoAnswersMutation.AutoAnswer(
        delete = _delete ?: missingField(reader, "delete")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAutoAnswersMutation.AutoAnswer
    ) {
      writer.name("delete")
      Delete.obj().toJson(writer, customScalarAdapters, value.delete)
    }

  }

  object Delete : Adapter<DeleteAutoAnswersMutation.Delete> {
    /**
     * selectName returns the position in this list, so 0 means hasErrors and 1 means items in the
     * when below; reordering one without the other would swap the fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("hasErrors", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAutoAnswersMutation.Delete {
      var _hasErrors: Boolean? = null
      var _items: List<DeleteAutoAnswersMutation.Item>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasErrors = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is the buffered object form, which Item.fromJson needs because it rewinds to
          // read each element twice; an empty array gives an empty list.
          1 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"hasErrors":false} alone, _items is still null and missingField is reached for items,
      // even though hasErrors parsed.
      return DeleteAutoAnswersMutation.Delete(
        hasErrors = _hasErrors ?: missingField(reader, "hasErrors"),
        items = _items ?: missingField(reader, "items")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAutoAnswersMutation.Delete
    ) {
      writer.name("hasErrors")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasErrors)
      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }

  }

  object Item : Adapter<DeleteAutoAnswersMutation.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAutoAnswersMutation.Item {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of this item object so the fragment adapter sees every field again,
      // including __typename.
      reader.rewind()
      // This runs for every item whatever its __typename, and both of its fields are required, so
      // each item must carry id and result.
      val onAutoAnswerDeleteResultItem = OnAutoAnswerDeleteResultItem.fromJson(reader,
          customScalarAdapters)

      return DeleteAutoAnswersMutation.Item(
        __typename = _typename ?: missingField(reader, "__typename"),
        onAutoAnswerDeleteResultItem = onAutoAnswerDeleteResultItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAutoAnswersMutation.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, under no key of
      // their own, matching how fromJson reads them.
      OnAutoAnswerDeleteResultItem.toJson(writer, customScalarAdapters,
          value.onAutoAnswerDeleteResultItem)
    }

  }

  object OnAutoAnswerDeleteResultItem :
      Adapter<DeleteAutoAnswersMutation.OnAutoAnswerDeleteResultItem> {
    val RESPONSE_NAMES: List<String> = listOf("id", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAutoAnswersMutation.OnAutoAnswerDeleteResultItem {
      var _id: String? = null
      var _result: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _result = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteAutoAnswersMutation.OnAutoAnswerDeleteResultItem(
        id = _id ?: missingField(reader, "id"),
        result = _result ?: missingField(reader, "result")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAutoAnswersMutation.OnAutoAnswerDeleteResultItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("result")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.result)
    }

  }
}
