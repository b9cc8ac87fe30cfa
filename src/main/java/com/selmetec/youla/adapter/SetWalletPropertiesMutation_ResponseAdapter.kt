/*
 * Converts the wallet-properties mutation's JSON response to and from nested Kotlin objects. Data
 * holds an optional Wallet, Wallet holds a required SetProperties, SetProperties holds an optional
 * Properties, and Properties holds status and errors. Each adapter reads or writes only its own
 * fields and passes each nested field to the next adapter wrapped in obj(), which opens and closes
 * that JSON object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.SetWalletPropertiesMutation
import com.selmetec.youla.type.WalletPropertiesStatus
import com.selmetec.youla.type.adapter.WalletPropertiesStatus_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SetWalletPropertiesMutation_ResponseAdapter {
  object Data : Adapter<SetWalletPropertiesMutation.Data> {
    /**
     * The index selectName returns is a position in this list, so branch 0 in fromJson means
     * "wallet"; reordering the list means changing the branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("wallet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetWalletPropertiesMutation.Data {
      var _wallet: SetWalletPropertiesMutation.Wallet? = null
      // The loop ends once selectName yields an index outside RESPONSE_NAMES; if the field never
      // appears, _wallet stays null and Data has no wallet.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into null instead of trying to read an object.
          0 -> _wallet = Wallet.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetWalletPropertiesMutation.Data(
        wallet = _wallet
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetWalletPropertiesMutation.Data) {
      writer.name("wallet")
      // Only the name and value are written here; the caller's obj() wrapper supplies the
      // enclosing braces.
      Wallet.obj().nullable().toJson(writer, customScalarAdapters, value.wallet)
    }
  }

  object Properties : Adapter<SetWalletPropertiesMutation.Properties> {
    val RESPONSE_NAMES: List<String> = listOf("status", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetWalletPropertiesMutation.Properties {
      var _status: WalletPropertiesStatus? = null
      var _errors: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = WalletPropertiesStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // errors stays untyped, holding whatever AnyAdapter builds from the JSON value.
          1 -> _errors = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, and because the ?: check cannot tell an absent field from a null
      // one, either case reaches missingField and parsing stops.
      return SetWalletPropertiesMutation.Properties(
        status = _status ?: missingField(reader, "status"),
        errors = _errors ?: missingField(reader, "errors")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetWalletPropertiesMutation.Properties) {
      writer.name("status")
      WalletPropertiesStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("errors")
      AnyAdapter.toJson(writer, customScalarAdapters, value.errors)
    }
  }

  object SetProperties : Adapter<SetWalletPropertiesMutation.SetProperties> {
    val RESPONSE_NAMES: List<String> = listOf("properties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetWalletPropertiesMutation.SetProperties {
      var _properties: SetWalletPropertiesMutation.Properties? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _properties = Properties.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetWalletPropertiesMutation.SetProperties(
        properties = _properties
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetWalletPropertiesMutation.SetProperties) {
      writer.name("properties")
      Properties.obj().nullable().toJson(writer, customScalarAdapters, value.properties)
    }
  }

  object Wallet : Adapter<SetWalletPropertiesMutation.Wallet> {
    val RESPONSE_NAMES: List<String> = listOf("setProperties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetWalletPropertiesMutation.Wallet {
      var _setProperties: SetWalletPropertiesMutation.SetProperties? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other nested fields, this one has no nullable() wrapper, so a JSON null is
          // not accepted here.
          0 -> _setProperties = SetProperties.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A wallet object without setProperties makes parsing fail instead of producing a Wallet.
      return SetWalletPropertiesMutation.Wallet(
        setProperties = _setProperties ?: missingField(reader, "setProperties")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetWalletPropertiesMutation.Wallet) {
      writer.name("setProperties")
      SetProperties.obj().toJson(writer, customScalarAdapters, value.setProperties)
    }
  }
}
