/*
 * Converts the JSON response of the enable mutation into nested EdoEnableMutation objects, and
 * back, through the chain Data, Wallet, EdoEnable, Wallet1, Edo, which ends in the isActive flag.
 * Each fromJson collects its field by looping on selectName until a name outside its
 * RESPONSE_NAMES list appears, and each toJson writes that same single field. The two outer levels
 * accept null. From EdoEnable downward every field is required, and a missing one fails through
 * missingField.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.EdoEnableMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object EdoEnableMutation_ResponseAdapter {

  object Data : Adapter<EdoEnableMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("wallet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdoEnableMutation.Data {
      var _wallet: EdoEnableMutation.Wallet? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent wallet key gives Data(wallet = null).
          0 -> _wallet = Wallet.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return EdoEnableMutation.Data(
        wallet = _wallet
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdoEnableMutation.Data) {
      writer.name("wallet")
      Wallet.obj().nullable().toJson(writer, customScalarAdapters, value.wallet)
    }
  }

  object Wallet : Adapter<EdoEnableMutation.Wallet> {
    val RESPONSE_NAMES: List<String> = listOf("edoEnable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdoEnableMutation.Wallet {
      var _edoEnable: EdoEnableMutation.EdoEnable? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // edoEnable is optional: null or absent leaves it null in the Wallet object.
          0 -> _edoEnable = EdoEnable.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return EdoEnableMutation.Wallet(
        edoEnable = _edoEnable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdoEnableMutation.Wallet) {
      writer.name("edoEnable")
      EdoEnable.obj().nullable().toJson(writer, customScalarAdapters, value.edoEnable)
    }
  }

  object EdoEnable : Adapter<EdoEnableMutation.EdoEnable> {
    val RESPONSE_NAMES: List<String> = listOf("wallet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdoEnableMutation.EdoEnable {
      var _wallet: EdoEnableMutation.Wallet1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No fragment is read at this level, so plain obj() without buffering is enough, and no
          // rewind is needed.
          0 -> _wallet = Wallet1.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return EdoEnableMutation.EdoEnable(
        wallet = _wallet ?: missingField(reader, "wallet")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdoEnableMutation.EdoEnable) {
      writer.name("wallet")
      Wallet1.obj().toJson(writer, customScalarAdapters, value.wallet)
    }
  }

  object Wallet1 : Adapter<EdoEnableMutation.Wallet1> {
    val RESPONSE_NAMES: List<String> = listOf("edo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdoEnableMutation.Wallet1 {
      var _edo: EdoEnableMutation.Edo? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // edo is required and not nullable, so a JSON null or an absent key cannot produce a
          // Wallet1.
          0 -> _edo = Edo.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return EdoEnableMutation.Wallet1(
        edo = _edo ?: missingField(reader, "edo")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdoEnableMutation.Wallet1) {
      writer.name("edo")
      Edo.obj().toJson(writer, customScalarAdapters, value.edo)
    }
  }

  object Edo : Adapter<EdoEnableMutation.Edo> {
    val RESPONSE_NAMES: List<String> = listOf("isActive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdoEnableMutation.Edo {
      var _isActive: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a JSON true or false; for example {"isActive":true} yields
          // Edo(isActive = true).
          0 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Because _isActive starts as null, a false value still counts as present; only an absent
      // key fails.
      return EdoEnableMutation.Edo(
        isActive = _isActive ?: missingField(reader, "isActive")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdoEnableMutation.Edo) {
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    }
  }
}
