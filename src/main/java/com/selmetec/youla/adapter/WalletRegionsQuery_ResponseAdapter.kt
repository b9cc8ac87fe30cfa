/*
 * Converts the JSON response of WalletRegionsQuery into a Data object that holds a list of
 * regions, each with an id and a title, and writes it back as JSON. Data reads the walletRegions
 * array item by item through the WalletRegion adapter. Unlike in the wallet properties adapters,
 * none of these values may be null: a missing key fails the read through missingField.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.WalletRegionsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object WalletRegionsQuery_ResponseAdapter {
  object Data : Adapter<WalletRegionsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletRegionsQuery.Data {
      var _walletRegions: List<WalletRegionsQuery.WalletRegion>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A plain obj() without buffering is enough here because WalletRegion.fromJson never
          // rewinds. Neither the list nor its entries are nullable.
          0 -> _walletRegions = WalletRegion.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletRegionsQuery.Data(
        walletRegions = _walletRegions ?: missingField(reader, "walletRegions")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletRegionsQuery.Data) {
      writer.name("walletRegions")
      WalletRegion.obj().list().toJson(writer, customScalarAdapters, value.walletRegions)
    }

    val RESPONSE_NAMES = listOf<String>(
      "walletRegions"
    )
  }

  object WalletRegion : Adapter<WalletRegionsQuery.WalletRegion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletRegionsQuery.WalletRegion {
      var id: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and title must be present, so an item that has only an id fails on the title
      // check.
      return WalletRegionsQuery.WalletRegion(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletRegionsQuery.WalletRegion) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES = listOf<String>(
      "id",
      "title"
    )
  }
}
