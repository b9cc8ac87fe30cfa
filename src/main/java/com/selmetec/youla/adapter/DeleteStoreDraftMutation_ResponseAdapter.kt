/*
 * Converts the JSON response of the store-draft deletion mutation into DeleteStoreDraftMutation
 * objects and back. Data reads an optional "store" object through Store, and Store reads an
 * optional "deleteDrafts" object through DeleteDrafts. DeleteDrafts reads __typename itself, then
 * rewinds the reader and passes the whole object to the StoreHandleResult fragment adapter. That
 * rewind only works because Store reads deleteDrafts with obj(true), the buffered form.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.DeleteStoreDraftMutation
import com.selmetec.youla.fragment.StoreHandleResultImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DeleteStoreDraftMutation_ResponseAdapter {
  object Data: Adapter<DeleteStoreDraftMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteStoreDraftMutation.Data {
      var _store: DeleteStoreDraftMutation.Store? = null
      // The loop keeps reading while selectName returns 0, and any other result ends it. If
      // "store" never appears, _store stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteStoreDraftMutation.Data(
         store = _store
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteStoreDraftMutation.Data) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store: Adapter<DeleteStoreDraftMutation.Store> {
    val RESPONSE_NAMES: List<String> = listOf("deleteDrafts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteStoreDraftMutation.Store {
      var _deleteDrafts: DeleteStoreDraftMutation.DeleteDrafts? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the deleteDrafts object so that DeleteDrafts.fromJson can call
          // reader.rewind() and read the same fields a second time.
          0 -> _deleteDrafts = DeleteDrafts.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteStoreDraftMutation.Store(
         deleteDrafts = _deleteDrafts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteStoreDraftMutation.Store) {
      writer.name("deleteDrafts")
      DeleteDrafts.obj(true).nullable().toJson(writer, customScalarAdapters, value.deleteDrafts)
    }
  }

  object DeleteDrafts: Adapter<DeleteStoreDraftMutation.DeleteDrafts> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteStoreDraftMutation.DeleteDrafts {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding goes back to the start of the buffered object, so the fragment adapter sees
      // every field, including __typename, and not only what the loop left.
      reader.rewind()
      val storeHandleResult = StoreHandleResultImpl_ResponseAdapter.StoreHandleResult.fromJson(reader, customScalarAdapters)
      // __typename is required: if the loop never met it, missingField throws instead of an object
      // being built.
      return DeleteStoreDraftMutation.DeleteDrafts(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeHandleResult = storeHandleResult
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteStoreDraftMutation.DeleteDrafts) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same JSON object right after __typename,
      // so the output stays one flat object.
      StoreHandleResultImpl_ResponseAdapter.StoreHandleResult.toJson(writer, customScalarAdapters, value.storeHandleResult)
    }
  }
}
