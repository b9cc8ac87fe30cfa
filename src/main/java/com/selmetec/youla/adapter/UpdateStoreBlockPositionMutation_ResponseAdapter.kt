/*
 * Parses and writes the block-position update response through Data, Store and
 * UpdateBlockPosition, with each level taking only its own key. UpdateBlockPosition reads
 * __typename in a first pass, then rewinds the buffered object so the StoreBlocksResult fragment
 * adapter can read all of it. Only after that does it require the type name. Serialization follows
 * the same nesting and merges the fragment fields into the object that holds __typename.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.UpdateStoreBlockPositionMutation
import com.selmetec.youla.fragment.StoreBlocksResultImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object UpdateStoreBlockPositionMutation_ResponseAdapter {
  /**
   * store may be absent or null; in either case Data.store ends up null rather than failing the
   * parse.
   */
  public object Data: Adapter<UpdateStoreBlockPositionMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("store")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStoreBlockPositionMutation.Data {
      var _store: UpdateStoreBlockPositionMutation.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateStoreBlockPositionMutation.Data(
        store = _store
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStoreBlockPositionMutation.Data,
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  public object Store: Adapter<UpdateStoreBlockPositionMutation.Store> {
    public val RESPONSE_NAMES: List<String> = listOf("updateBlockPosition")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStoreBlockPositionMutation.Store {
      var _updateBlockPosition: UpdateStoreBlockPositionMutation.UpdateBlockPosition? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which the rewind in UpdateBlockPosition.fromJson
          // depends on; nullable() turns a JSON null into a null field.
          0 -> _updateBlockPosition =
              UpdateBlockPosition.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateStoreBlockPositionMutation.Store(
        updateBlockPosition = _updateBlockPosition
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStoreBlockPositionMutation.Store,
    ) {
      writer.name("updateBlockPosition")
      UpdateBlockPosition.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.updateBlockPosition)
    }
  }

  public object UpdateBlockPosition: Adapter<UpdateStoreBlockPositionMutation.UpdateBlockPosition> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStoreBlockPositionMutation.UpdateBlockPosition {
      var _typename: String? = null
      // Only __typename is captured in this pass, and other keys are left to the fragment adapter,
      // which is why the rewind below must come before the fragment read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val storeBlocksResult = StoreBlocksResultImpl_ResponseAdapter.StoreBlocksResult.fromJson(reader, customScalarAdapters)
      // A missing __typename fails through missingField, but only after the fragment adapter has
      // already consumed the object.
      return UpdateStoreBlockPositionMutation.UpdateBlockPosition(
        __typename = _typename ?: missingField(reader, "__typename"),
        storeBlocksResult = storeBlocksResult
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStoreBlockPositionMutation.UpdateBlockPosition,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields land in the same JSON object as
      // __typename.
      StoreBlocksResultImpl_ResponseAdapter.StoreBlocksResult.toJson(writer, customScalarAdapters,
          value.storeBlocksResult)
    }
  }
}
