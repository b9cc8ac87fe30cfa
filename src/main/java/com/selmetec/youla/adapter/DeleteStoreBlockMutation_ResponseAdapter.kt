/*
 * Converts the JSON response of DeleteStoreBlockMutation to and from its model. Data reads an
 * optional store object, and Store reads an optional deleteBlock boolean. No field here is
 * required, so missingField is never called. toJson writes both keys back and writes null where a
 * value is absent.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.DeleteStoreBlockMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DeleteStoreBlockMutation_ResponseAdapter {
  object Data : Adapter<DeleteStoreBlockMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteStoreBlockMutation.Data {
      var _store: DeleteStoreBlockMutation.Store? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing store key and a JSON null both give Data(store = null). Only a present
          // object is passed to Store.
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteStoreBlockMutation.Data(
        store = _store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteStoreBlockMutation.Data
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }

  }

  object Store : Adapter<DeleteStoreBlockMutation.Store> {
    val RESPONSE_NAMES: List<String> = listOf("deleteBlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteStoreBlockMutation.Store {
      var _deleteBlock: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent deleteBlock yields Store(deleteBlock = null) rather than an error.
          0 -> _deleteBlock = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteStoreBlockMutation.Store(
        deleteBlock = _deleteBlock
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteStoreBlockMutation.Store
    ) {
      writer.name("deleteBlock")
      // The key is written even when the value is null, so the output always contains deleteBlock.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleteBlock)
    }

  }
}
