/*
 * Maps WalletTransactionType enum values to and from JSON strings;
 * WalletTransactionsFilter_InputAdapter reuses it for each entry of the types list.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletTransactionType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * An adapter for enum WalletTransactionType
 */
object WalletTransactionType_ResponseAdapter : Adapter<WalletTransactionType> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletTransactionType {
    // The !! turns a JSON null into a NullPointerException; any other string is handed to
    // safeValueOf as read.
    return WalletTransactionType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WalletTransactionType
  ) {
    writer.value(value.rawValue)
  }
}
