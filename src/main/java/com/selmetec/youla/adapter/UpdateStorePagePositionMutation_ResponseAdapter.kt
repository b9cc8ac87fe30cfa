/*
 * Converts the JSON response of UpdateStorePagePositionMutation to its Data, Store and
 * UpdatePagePosition models and back. Each level reads only the key listed in its RESPONSE_NAMES,
 * and both store and updatePagePosition may be null. UpdatePagePosition first reads __typename,
 * then rewinds so that the StorePagesResult fragment adapter parses the same object. toJson writes
 * __typename and then lets that fragment adapter add its fields to the same object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.UpdateStorePagePositionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UpdateStorePagePositionMutation_ResponseAdapter {
  object Data : Adapter<UpdateStorePagePositionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStorePagePositionMutation.Data {
      // Stays null if the response has no store key, because the loop then exits without assigning
      // it.
      var _store: UpdateStorePagePositionMutation.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _store = Store.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateStorePagePositionMutation.Data(
        store = _store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStorePagePositionMutation.Data,
    ) {
      writer.name("store")
      // nullable() writes a JSON null when value.store is null instead of opening an object.
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<UpdateStorePagePositionMutation.Store> {
    val RESPONSE_NAMES: List<String> = listOf("updatePagePosition")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStorePagePositionMutation.Store {
      var _updatePagePosition: UpdateStorePagePositionMutation.UpdatePagePosition? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered obj(true) is needed here because UpdatePagePosition.fromJson rewinds the
          // reader, which only works on an object held in memory.
          0 -> _updatePagePosition =
              UpdatePagePosition.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateStorePagePositionMutation.Store(
        updatePagePosition = _updatePagePosition
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStorePagePositionMutation.Store,
    ) {
      writer.name("updatePagePosition")
      UpdatePagePosition.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.updatePagePosition)
    }
  }

  object UpdatePagePosition : Adapter<UpdateStorePagePositionMutation.UpdatePagePosition> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStorePagePositionMutation.UpdatePagePosition {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the rewind, the fragment adapter would start after __typename and miss every field
      // already read.
      reader.rewind()
      val storePagesResult = com.selmetec.youla.fragment.StorePagesResultImpl_ResponseAdapter.StorePagesResult.fromJson(reader,
          customScalarAdapters)
      // missingField throws, so a response without __typename never yields an UpdatePagePosition,
      // even though the fragment has already been parsed.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UpdateStorePagePositionMutation.UpdatePagePosition(
        __typename = __typename,
        storePagesResult = storePagesResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStorePagePositionMutation.UpdatePagePosition,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields, after __typename, into the object already opened
      // by the obj() wrapper, so no nested object is created.
      com.selmetec.youla.fragment.StorePagesResultImpl_ResponseAdapter.StorePagesResult.toJson(writer,
          customScalarAdapters, value.storePagesResult)
    }
  }
}
