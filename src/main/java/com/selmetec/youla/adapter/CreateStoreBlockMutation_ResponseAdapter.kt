/*
 * Converts the JSON response of the store-block-creating mutation to and from typed objects,
 * following the path Data to store to createBlock. The createBlock object is read twice. The first
 * pass takes its __typename; then, after a rewind, the StoreBlockResult fragment adapter reads the
 * rest of its fields, and the result holds both. Writing reverses this: it emits __typename and
 * then lets the fragment adapter add its own fields to the same object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.CreateStoreBlockMutation
import com.selmetec.youla.fragment.StoreBlockResultImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object CreateStoreBlockMutation_ResponseAdapter {

  public object Data : Adapter<CreateStoreBlockMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("store")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateStoreBlockMutation.Data {
      var _store: CreateStoreBlockMutation.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _store = Store.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateStoreBlockMutation.Data(
        store = _store
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateStoreBlockMutation.Data
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  public object Store : Adapter<CreateStoreBlockMutation.Store> {
    public val RESPONSE_NAMES: List<String> = listOf("createBlock")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateStoreBlockMutation.Store {
      var _createBlock: CreateStoreBlockMutation.CreateBlock? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the createBlock object, which is what makes reader.rewind() in
          // CreateBlock.fromJson possible. Without buffering, the reader could not go back over
          // fields it has already passed.
          0 -> _createBlock = CreateBlock.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateStoreBlockMutation.Store(
        createBlock = _createBlock
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateStoreBlockMutation.Store
    ) {
      writer.name("createBlock")
      // obj(true) wraps both writes made by CreateBlock.toJson in a single JSON object, so
      // __typename and the fragment's fields end up side by side.
      CreateBlock.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.createBlock)
    }
  }

  public object CreateBlock : Adapter<CreateStoreBlockMutation.CreateBlock> {
    /**
     * Only __typename is looked for in this first pass. The object's remaining fields are read
     * after the rewind by the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateStoreBlockMutation.CreateBlock {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is the GraphQL meta-field giving the object's concrete type. It is required
          // and is only checked below, after the fragment has been read.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields.
      reader.rewind()
      // The fragment adapter parses the same object again from its first field and returns its own
      // typed view of it, which is stored beside __typename.
      val storeBlockResult = StoreBlockResultImpl_ResponseAdapter.StoreBlockResult.fromJson(reader,
          customScalarAdapters)
      // A missing __typename fails here through missingField, even when the fragment read has
      // already succeeded.
      return CreateStoreBlockMutation.CreateBlock(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeBlockResult = storeBlockResult
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateStoreBlockMutation.CreateBlock
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call. The fragment's fields go directly into the
      // createBlock object next to __typename rather than being nested under a key of their own.
      StoreBlockResultImpl_ResponseAdapter.StoreBlockResult.toJson(writer, customScalarAdapters,
          value.storeBlockResult)
    }
  }
}
