/*
 * Maps WalletTransactionPaymentType enum values to and from JSON strings;
 * WalletTransactionsFilter_InputAdapter also reuses it to write each element of the productType
 * list.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletTransactionPaymentType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * An adapter for enum WalletTransactionPaymentType
 */
object WalletTransactionPaymentType_ResponseAdapter : Adapter<WalletTransactionPaymentType> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletTransactionPaymentType {
    // Reads one string token; a JSON null fails at the !! instead of reaching safeValueOf.
    return WalletTransactionPaymentType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WalletTransactionPaymentType
  ) {
    writer.value(value.rawValue)
  }
}
