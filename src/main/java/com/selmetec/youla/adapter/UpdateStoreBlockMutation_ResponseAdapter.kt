/*
 * Parses and writes the store-block update mutation response along the chain Data, Store and
 * UpdateBlock, where each level reads only its own key. The innermost UpdateBlock reads
 * __typename, rewinds its buffered object and passes the whole object to the StoreBlockResult
 * fragment adapter. Unlike a polymorphic choice, this fragment adapter runs for every type name.
 * toJson walks the same chain and writes the fragment fields into the UpdateBlock object after
 * __typename.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.UpdateStoreBlockMutation
import com.selmetec.youla.fragment.StoreBlockResultImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object UpdateStoreBlockMutation_ResponseAdapter {
  /**
   * store is nullable: a missing key or a JSON null yields Data with store set to null.
   */
  public object Data: Adapter<UpdateStoreBlockMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("store")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStoreBlockMutation.Data {
      var _store: UpdateStoreBlockMutation.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateStoreBlockMutation.Data(
        store = _store
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStoreBlockMutation.Data,
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  public object Store: Adapter<UpdateStoreBlockMutation.Store> {
    public val RESPONSE_NAMES: List<String> = listOf("updateBlock")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStoreBlockMutation.Store {
      var _updateBlock: UpdateStoreBlockMutation.UpdateBlock? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // updateBlock is nullable as well; obj(true) buffers its object so that
          // UpdateBlock.fromJson can rewind over it.
          0 -> _updateBlock = UpdateBlock.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateStoreBlockMutation.Store(
        updateBlock = _updateBlock
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStoreBlockMutation.Store,
    ) {
      writer.name("updateBlock")
      UpdateBlock.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateBlock)
    }
  }

  public object UpdateBlock: Adapter<UpdateStoreBlockMutation.UpdateBlock> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateStoreBlockMutation.UpdateBlock {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding makes the fragment read start again from the first field of the object. Because
      // that read happens before the __typename check below, a missing name is reported only after
      // the fragment has been read.
      reader.rewind()
      val storeBlockResult = StoreBlockResultImpl_ResponseAdapter.StoreBlockResult.fromJson(reader, customScalarAdapters)
      return UpdateStoreBlockMutation.UpdateBlock(
        __typename = _typename ?: missingField(reader, "__typename"),
        storeBlockResult = storeBlockResult
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateStoreBlockMutation.UpdateBlock,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment has no key of its own; its fields are appended to the object that already
      // holds __typename.
      StoreBlockResultImpl_ResponseAdapter.StoreBlockResult.toJson(writer, customScalarAdapters, value.storeBlockResult)
    }
  }
}
