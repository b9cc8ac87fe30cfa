/*
 * Converts the JSON response of the block-field premoderation mutation into nested objects and
 * back, following the chain Data → Store → PremoderateBlockField → StorePremoderationResult
 * fragment. Each fromJson scans its own object for the key it expects, hands that value to the
 * next adapter down, and builds its result. Each toJson writes the key and passes the value to the
 * same adapter. Store reads its child through obj(true), which buffers that object so
 * PremoderateBlockField can rewind and read it a second time for the fragment.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.PremoderateStoreBlockFieldMutation
import com.selmetec.youla.fragment.StorePremoderationResultImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PremoderateStoreBlockFieldMutation_ResponseAdapter {
  object Data : Adapter<PremoderateStoreBlockFieldMutation.Data> {
    /**
     * This is the only name the loop looks for. selectName yields 0 for it, and any other result
     * ends the loop, so a response without "store" leaves the field null.
     */
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PremoderateStoreBlockFieldMutation.Data {
      var _store: PremoderateStoreBlockFieldMutation.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() supplies the braces of the nested object, and nullable() lets a JSON null become
          // a null store.
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PremoderateStoreBlockFieldMutation.Data(
        store = _store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PremoderateStoreBlockFieldMutation.Data
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object PremoderateBlockField : Adapter<PremoderateStoreBlockFieldMutation.PremoderateBlockField>
      {
    /**
     * Only __typename is picked out on the first pass; the fragment's fields are read after the
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PremoderateStoreBlockFieldMutation.PremoderateBlockField {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object, which works because Store reads it through
      // the buffered obj(true). For an object holding __typename plus the result fields, the first
      // pass keeps __typename and the second pass builds storePremoderationResult from the same
      // object.
      reader.rewind()
      val storePremoderationResult =
          StorePremoderationResultImpl_ResponseAdapter.StorePremoderationResult.fromJson(reader,
          customScalarAdapters)

      // __typename is required: if the first pass never saw it, missingField fails the parse
      // instead of returning an object with a null type name.
      return PremoderateStoreBlockFieldMutation.PremoderateBlockField(
        __typename = __typename ?: missingField(reader, "__typename"),
        storePremoderationResult = storePremoderationResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PremoderateStoreBlockFieldMutation.PremoderateBlockField
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No beginObject or endObject is called here; the enclosing object comes from the obj(true)
      // wrapper in Store.toJson, so __typename is written inside it, followed by whatever the
      // fragment adapter writes.
      StorePremoderationResultImpl_ResponseAdapter.StorePremoderationResult.toJson(writer,
          customScalarAdapters, value.storePremoderationResult)
    }
  }

  object Store : Adapter<PremoderateStoreBlockFieldMutation.Store> {
    val RESPONSE_NAMES: List<String> = listOf("premoderateBlockField")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PremoderateStoreBlockFieldMutation.Store {
      var _premoderateBlockField:
          PremoderateStoreBlockFieldMutation.PremoderateBlockField? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the child object; without the buffer, the rewind in
          // PremoderateBlockField would have nothing to go back to.
          0 ->
              _premoderateBlockField =
                  PremoderateBlockField.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PremoderateStoreBlockFieldMutation.Store(
        premoderateBlockField = _premoderateBlockField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PremoderateStoreBlockFieldMutation.Store
    ) {
      writer.name("premoderateBlockField")
      PremoderateBlockField.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.premoderateBlockField)
    }
  }
}
