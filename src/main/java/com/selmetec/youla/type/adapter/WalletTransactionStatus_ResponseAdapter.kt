/*
 * Maps WalletTransactionStatus enum values to and from JSON strings;
 * WalletTransactionsFilter_InputAdapter also uses it to write each element of the status list.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletTransactionStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * An adapter for enum WalletTransactionStatus
 */
object WalletTransactionStatus_ResponseAdapter : Adapter<WalletTransactionStatus> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletTransactionStatus {
    // Expects a non-null string token; a JSON null throws a NullPointerException at the !!.
    return WalletTransactionStatus.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WalletTransactionStatus
  ) {
    writer.value(value.rawValue)
  }
}
