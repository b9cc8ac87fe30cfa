/*
 * Converts the JSON response of WalletPropertiesQuery into its Data, Wallet and Properties
 * classes, and writes those classes back as JSON. Data reads the wallets list through the Wallet
 * adapter, and each wallet reads its properties object through the Properties adapter. Wallet and
 * Properties read their own listed fields, rewind the reader and hand the same object to a
 * fragment adapter, whose result becomes one field of the returned class. On writing, each
 * fragment adapter writes its fields with no name of its own, so they land in the same JSON object
 * as the listed fields.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.WalletPropertiesQuery
import com.selmetec.youla.fragment.WalletBasePropertiesImpl_ResponseAdapter
import com.selmetec.youla.fragment.WalletImpl_ResponseAdapter
import com.selmetec.youla.type.WalletPropertiesStatus
import com.selmetec.youla.type.adapter.WalletPropertiesStatus_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object WalletPropertiesQuery_ResponseAdapter {
  object Data : Adapter<WalletPropertiesQuery.Data> {
    /**
     * Reads keys until selectName gives an index with no when branch. Wallets is the only listed
     * key, so if that key is absent the list stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletPropertiesQuery.Data {
      var _wallets: List<WalletPropertiesQuery.Wallet?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag buffers each wallet object, which the rewind in Wallet.fromJson needs.
          // Both the list and each of its entries may be null.
          0 -> _wallets = Wallet.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Null entries are dropped, so [w1, null, w2] becomes [w1, w2]. A null list stays null.
      return WalletPropertiesQuery.Data(
        wallets = _wallets?.filterNotNull()
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletPropertiesQuery.Data) {
      writer.name("wallets")
      Wallet.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.wallets)
    }

    val RESPONSE_NAMES = listOf<String>(
      "wallets"
    )
  }

  object Wallet : Adapter<WalletPropertiesQuery.Wallet> {
    /**
     * __typename is required and fails through missingField when it is absent, while properties
     * may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletPropertiesQuery.Wallet {
      var __typename: String? = null
      var _properties: WalletPropertiesQuery.Properties? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _properties = Properties.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter reads the whole wallet object again from its start, so it sees the
      // keys that were read above as well as its own.
      val walletImpl = WalletImpl_ResponseAdapter.Wallet.fromJson(reader, customScalarAdapters)
      return WalletPropertiesQuery.Wallet(
        __typename = __typename ?: missingField(reader, "__typename"),
        properties = _properties,
          wallet = walletImpl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletPropertiesQuery.Wallet) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("properties")
      Properties.obj(true).nullable().toJson(writer, customScalarAdapters, value.properties)
      WalletImpl_ResponseAdapter.Wallet.toJson(writer, customScalarAdapters, value.wallet)
    }

    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "properties"
    )
  }

  object Properties : Adapter<WalletPropertiesQuery.Properties> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletPropertiesQuery.Properties {
      var __typename: String? = null
      var status: WalletPropertiesStatus? = null
      // Errors keeps whatever JSON value AnyAdapter reads, with no fixed type.
      var errors: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = WalletPropertiesStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> errors = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val walletBaseProperties = WalletBasePropertiesImpl_ResponseAdapter.WalletBaseProperties.fromJson(reader, customScalarAdapters)
      // All three listed fields are required. If any of them is still null after the loop,
      // missingField fails the read instead of building Properties.
      return WalletPropertiesQuery.Properties(
        __typename = __typename ?: missingField(reader, "__typename"),
        status = status ?: missingField(reader, "status"),
        errors = errors ?: missingField(reader, "errors"),
          walletBaseProperties = walletBaseProperties
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletPropertiesQuery.Properties) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("status")
      WalletPropertiesStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("errors")
      AnyAdapter.toJson(writer, customScalarAdapters, value.errors)
      WalletBasePropertiesImpl_ResponseAdapter.WalletBaseProperties.toJson(writer, customScalarAdapters, value.walletBaseProperties)
    }

    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "status",
      "errors"
    )
  }
}
