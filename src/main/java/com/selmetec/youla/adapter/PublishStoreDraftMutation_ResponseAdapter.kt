/*
 * Converts the publish store draft mutation response between JSON and its model, nested as Data,
 * then store, then publishDrafts. Store is read without buffering, while publishDrafts is buffered
 * so its adapter can read __typename and then rewind to let the StoreHandleResult fragment read
 * the same object in full. Unlike the product screen case, the fragment here is read
 * unconditionally, whatever the type name.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.PublishStoreDraftMutation
import com.selmetec.youla.fragment.StoreHandleResultImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PublishStoreDraftMutation_ResponseAdapter {
  object Data : Adapter<PublishStoreDraftMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PublishStoreDraftMutation.Data {
      // A missing store key and a null store value both leave store null in the result.
      var _store: PublishStoreDraftMutation.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering streams the store object directly, which is enough because
          // Store never rewinds.
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PublishStoreDraftMutation.Data(
        store = _store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PublishStoreDraftMutation.Data
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<PublishStoreDraftMutation.Store> {
    val RESPONSE_NAMES: List<String> = listOf("publishDrafts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PublishStoreDraftMutation.Store {
      var _publishDrafts: PublishStoreDraftMutation.PublishDrafts? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering is needed here because PublishDrafts.fromJson calls rewind after its first
          // pass.
          0 -> _publishDrafts = PublishDrafts.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PublishStoreDraftMutation.Store(
        publishDrafts = _publishDrafts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PublishStoreDraftMutation.Store
    ) {
      writer.name("publishDrafts")
      PublishDrafts.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.publishDrafts)
    }
  }

  object PublishDrafts : Adapter<PublishStoreDraftMutation.PublishDrafts> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PublishStoreDraftMutation.PublishDrafts {
      // The loop only looks for __typename; other keys are left for the fragment adapter after the
      // rewind.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment is read from the start of the buffered object
      reader.rewind()
      // The fragment is read for every type name, with no possibleTypes check, so each
      // publishDrafts value carries a storeHandleResult.
      val storeHandleResult = StoreHandleResultImpl_ResponseAdapter.StoreHandleResult.fromJson(reader, customScalarAdapters)
      // If the first pass found no __typename, missingField fails the read instead of building a
      // model without a type name.
      return PublishStoreDraftMutation.PublishDrafts(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeHandleResult = storeHandleResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PublishStoreDraftMutation.PublishDrafts
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written without a null check, matching fromJson, which always fills storeHandleResult.
      StoreHandleResultImpl_ResponseAdapter.StoreHandleResult.toJson(writer, customScalarAdapters,
          value.storeHandleResult)
    }
  }
}
