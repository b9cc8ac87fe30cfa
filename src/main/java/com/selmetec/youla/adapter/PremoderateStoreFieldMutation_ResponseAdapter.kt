/*
 * Maps the response of the store-field premoderation mutation between JSON and the nested Data →
 * Store → PremoderateInfoField objects, with the StorePremoderationResult fragment carried inside
 * PremoderateInfoField. Reading descends one adapter per level, and every level except the
 * innermost treats its child as nullable. Store reads PremoderateInfoField through obj(true),
 * which buffers that object. This lets PremoderateInfoField read __typename first, rewind, and
 * then let the fragment adapter read the same object. Writing follows the same order in reverse.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.PremoderateStoreFieldMutation
import com.selmetec.youla.fragment.StorePremoderationResultImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PremoderateStoreFieldMutation_ResponseAdapter {
  object Data : Adapter<PremoderateStoreFieldMutation.Data> {
    /**
     * "store" is the only key matched; a missing key or a JSON null both give a null store.
     */
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PremoderateStoreFieldMutation.Data {
      var _store: PremoderateStoreFieldMutation.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The loop stops on the first result other than 0, so the value is taken once per
          // object.
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PremoderateStoreFieldMutation.Data(
        store = _store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PremoderateStoreFieldMutation.Data
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object PremoderateInfoField : Adapter<PremoderateStoreFieldMutation.PremoderateInfoField> {
    /**
     * Only __typename is collected before the rewind; the remaining fields are left for the
     * fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PremoderateStoreFieldMutation.PremoderateInfoField {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered object so the fragment adapter sees every field
      // again, including those skipped by the first pass.
      reader.rewind()
      val storePremoderationResult =
          StorePremoderationResultImpl_ResponseAdapter.StorePremoderationResult.fromJson(reader,
          customScalarAdapters)

      // A null __typename after the first pass means the key was absent, and missingField then
      // fails the read.
      return PremoderateStoreFieldMutation.PremoderateInfoField(
        __typename = __typename ?: missingField(reader, "__typename"),
        storePremoderationResult = storePremoderationResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PremoderateStoreFieldMutation.PremoderateInfoField
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes into the object that obj(true) in Store opened, directly after
      // __typename.
      StorePremoderationResultImpl_ResponseAdapter.StorePremoderationResult.toJson(writer,
          customScalarAdapters, value.storePremoderationResult)
    }
  }

  object Store : Adapter<PremoderateStoreFieldMutation.Store> {
    val RESPONSE_NAMES: List<String> = listOf("premoderateInfoField")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PremoderateStoreFieldMutation.Store {
      var _premoderateInfoField: PremoderateStoreFieldMutation.PremoderateInfoField? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading through obj(true) is what makes the later rewind possible; nullable() maps a
          // JSON null to a null premoderateInfoField.
          0 ->
              _premoderateInfoField =
                  PremoderateInfoField.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PremoderateStoreFieldMutation.Store(
        premoderateInfoField = _premoderateInfoField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PremoderateStoreFieldMutation.Store
    ) {
      writer.name("premoderateInfoField")
      PremoderateInfoField.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.premoderateInfoField)
    }
  }
}
