/*
 * Reads and writes the JSON response of the page-field premoderation mutation as Data → Store →
 * PremoderatePageField, where PremoderatePageField also holds a StorePremoderationResult fragment.
 * Each fromJson loops over its object for the one key it knows and delegates that value downward.
 * Store wraps its child in obj(true), a buffered object reader. That buffer is what
 * PremoderatePageField depends on when it rewinds after reading __typename, so the fragment can
 * parse the same object. toJson mirrors the same path, writing each key before its value.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.PremoderateStorePageFieldMutation
import com.selmetec.youla.fragment.StorePremoderationResultImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PremoderateStorePageFieldMutation_ResponseAdapter {
  object Data : Adapter<PremoderateStorePageFieldMutation.Data> {
    /**
     * With "store" as the only known name, selectName returns 0 just for that key; any other
     * return ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PremoderateStorePageFieldMutation.Data {
      var _store: PremoderateStorePageFieldMutation.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null store, while obj() reads the braces of the
          // nested object.
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PremoderateStorePageFieldMutation.Data(
        store = _store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PremoderateStorePageFieldMutation.Data
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object PremoderatePageField : Adapter<PremoderateStorePageFieldMutation.PremoderatePageField> {
    /**
     * The first pass looks only for __typename, and the rewind below gives the fragment a second
     * pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PremoderateStorePageFieldMutation.PremoderatePageField {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding requires the buffered reader supplied by obj(true) in Store. Without that
      // buffer, the fragment adapter would start after the fields the first pass consumed.
      reader.rewind()
      val storePremoderationResult =
          StorePremoderationResultImpl_ResponseAdapter.StorePremoderationResult.fromJson(reader,
          customScalarAdapters)

      // missingField fails the read when the first pass found no __typename, so
      // PremoderatePageField is never built with a null type name.
      return PremoderateStorePageFieldMutation.PremoderatePageField(
        __typename = __typename ?: missingField(reader, "__typename"),
        storePremoderationResult = storePremoderationResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PremoderateStorePageFieldMutation.PremoderatePageField
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Nothing in this method opens or closes an object, so __typename and the fragment's output
      // go into the object started by obj(true) in Store.toJson.
      StorePremoderationResultImpl_ResponseAdapter.StorePremoderationResult.toJson(writer,
          customScalarAdapters, value.storePremoderationResult)
    }
  }

  object Store : Adapter<PremoderateStorePageFieldMutation.Store> {
    val RESPONSE_NAMES: List<String> = listOf("premoderatePageField")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PremoderateStorePageFieldMutation.Store {
      var _premoderatePageField: PremoderateStorePageFieldMutation.PremoderatePageField? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered reading here is a precondition for the rewind in
          // PremoderatePageField.fromJson; an absent key leaves the field null.
          0 ->
              _premoderatePageField =
                  PremoderatePageField.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PremoderateStorePageFieldMutation.Store(
        premoderatePageField = _premoderatePageField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PremoderateStorePageFieldMutation.Store
    ) {
      // The same obj(true) wrapper is used for writing, so the child is emitted inside its own
      // braces, or as null when premoderatePageField is null.
      writer.name("premoderatePageField")
      PremoderatePageField.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.premoderatePageField)
    }
  }
}
