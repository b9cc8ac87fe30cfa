/*
 * Turns the JSON response of the wallet's document-management disable mutation into nested
 * EdoDisableMutation objects, and back again. Reading goes down from Data to Wallet to EdoDisable
 * to Wallet1, and each level has its own adapter object. Each fromJson loops on selectName until a
 * key outside its RESPONSE_NAMES list ends the object. Wallet1 needs its object buffered, which
 * EdoDisable provides through obj(true), because it reads __typename and then rewinds so the
 * DocumentManagementData fragment adapter can read the same fields again.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.EdoDisableMutation
import com.selmetec.youla.fragment.DocumentManagementDataImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object EdoDisableMutation_ResponseAdapter {

  /**
   * Top-level adapter, where wallet is optional: {"wallet":null} or an object with no wallet key
   * both yield Data(wallet = null).
   */
  object Data : Adapter<EdoDisableMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("wallet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdoDisableMutation.Data {
      var _wallet: EdoDisableMutation.Wallet? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes a JSON null through as null, and obj() handles the braces of a
          // non-null object.
          0 -> _wallet = Wallet.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return EdoDisableMutation.Data(
        wallet = _wallet
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdoDisableMutation.Data) {
      writer.name("wallet")
      Wallet.obj().nullable().toJson(writer, customScalarAdapters, value.wallet)
    }
  }

  object Wallet : Adapter<EdoDisableMutation.Wallet> {
    val RESPONSE_NAMES: List<String> = listOf("edoDisable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdoDisableMutation.Wallet {
      var _edoDisable: EdoDisableMutation.EdoDisable? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent edoDisable gives Wallet(edoDisable = null) rather than an error.
          0 -> _edoDisable = EdoDisable.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return EdoDisableMutation.Wallet(
        edoDisable = _edoDisable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdoDisableMutation.Wallet) {
      writer.name("edoDisable")
      EdoDisable.obj().nullable().toJson(writer, customScalarAdapters, value.edoDisable)
    }
  }

  object EdoDisable : Adapter<EdoDisableMutation.EdoDisable> {
    val RESPONSE_NAMES: List<String> = listOf("wallet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdoDisableMutation.EdoDisable {
      var _wallet: EdoDisableMutation.Wallet1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag buffers the whole object so Wallet1.fromJson can rewind it. Unlike the
          // outer levels, wallet here is not wrapped in nullable(), so a JSON null is not
          // accepted.
          0 -> _wallet = Wallet1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent wallet fails through missingField instead of producing a partial object.
      return EdoDisableMutation.EdoDisable(
        wallet = _wallet ?: missingField(reader, "wallet")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdoDisableMutation.EdoDisable) {
      writer.name("wallet")
      Wallet1.obj(true).toJson(writer, customScalarAdapters, value.wallet)
    }
  }

  object Wallet1 : Adapter<EdoDisableMutation.Wallet1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdoDisableMutation.Wallet1 {
      var typename: kotlin.String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding puts the reader back at the start of the buffered object, so the fragment
      // adapter sees __typename and every other field. Without this step the fragment would start
      // reading at the end of the object.
      reader.rewind()
      val documentManagementData = DocumentManagementDataImpl_ResponseAdapter.DocumentManagementData.fromJson(reader, customScalarAdapters)
      return EdoDisableMutation.Wallet1(
        __typename = typename ?: missingField(reader, "__typename"),
        documentManagementData = documentManagementData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdoDisableMutation.Wallet1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same open object right after __typename, so the
      // output is one flat object, not a nested one.
      DocumentManagementDataImpl_ResponseAdapter.DocumentManagementData.toJson(writer, customScalarAdapters, value.documentManagementData)
    }
  }
}
