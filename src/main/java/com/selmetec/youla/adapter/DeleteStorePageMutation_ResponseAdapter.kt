/*
 * Converts the JSON response of the store-page deletion mutation into DeleteStorePageMutation
 * objects and back. Data reads an optional "store" object through Store, whose only field
 * "deletePage" is a nullable Boolean, so no fragment adapter or rewind is involved.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.DeleteStorePageMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DeleteStorePageMutation_ResponseAdapter {
  object Data: Adapter<DeleteStorePageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteStorePageMutation.Data {
      var _store: DeleteStorePageMutation.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object around Store.fromJson, and nullable() turns a
          // JSON null into a null store without calling Store.
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteStorePageMutation.Data(
         store = _store
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteStorePageMutation.Data) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store: Adapter<DeleteStorePageMutation.Store> {
    val RESPONSE_NAMES: List<String> = listOf("deletePage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteStorePageMutation.Store {
      var _deletePage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // deletePage stays null both when the key is absent and when its value is JSON null, so
          // callers cannot tell those two cases apart.
          0 -> _deletePage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteStorePageMutation.Store(
         deletePage = _deletePage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteStorePageMutation.Store) {
      writer.name("deletePage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deletePage)
    }
  }
}
