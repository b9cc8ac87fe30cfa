/*
 * Converts the JSON response of UpdateStorePageMutation into its Data, Store and UpdatePage models
 * and back. Parsing goes from Data into the nullable store object and then into the nullable
 * updatePage object, and each level picks out only its own key by its position in RESPONSE_NAMES.
 * UpdatePage reads __typename, then rewinds and hands the same object to the StorePageResult
 * fragment adapter, so both read one JSON object. Writing mirrors this by emitting __typename
 * followed by the fragment's fields.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.UpdateStorePageMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UpdateStorePageMutation_ResponseAdapter {
  object Data : Adapter<UpdateStorePageMutation.Data> {
    /**
     * Order matters: selectName returns the position of the matched name in this list, and the
     * when branches below match on that index.
     */
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStorePageMutation.Data {
      var _store: UpdateStorePageMutation.Store? = null
      // The loop runs until selectName returns anything other than 0; if the response has no store
      // key, the field stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateStorePageMutation.Data(
        store = _store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStorePageMutation.Data,
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<UpdateStorePageMutation.Store> {
    val RESPONSE_NAMES: List<String> = listOf("updatePage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStorePageMutation.Store {
      var _updatePage: UpdateStorePageMutation.UpdatePage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole updatePage object so that UpdatePage.fromJson can rewind
          // the reader; Store itself never rewinds, so it is read unbuffered.
          0 -> _updatePage = UpdatePage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateStorePageMutation.Store(
        updatePage = _updatePage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStorePageMutation.Store,
    ) {
      writer.name("updatePage")
      UpdatePage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.updatePage)
    }
  }

  object UpdatePage : Adapter<UpdateStorePageMutation.UpdatePage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStorePageMutation.UpdatePage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the object lets the fragment adapter read all of its fields,
      // __typename included, from the same object.
      reader.rewind()
      val storePageResult = com.selmetec.youla.fragment.StorePageResultImpl_ResponseAdapter.StorePageResult.fromJson(reader,
          customScalarAdapters)
      // The check runs only after the fragment has been parsed, but missingField still stops a
      // response without __typename before any UpdatePage is built.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UpdateStorePageMutation.UpdatePage(
        __typename = __typename,
        storePageResult = storePageResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStorePageMutation.UpdatePage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.selmetec.youla.fragment.StorePageResultImpl_ResponseAdapter.StorePageResult.toJson(writer,
          customScalarAdapters, value.storePageResult)
    }
  }
}
