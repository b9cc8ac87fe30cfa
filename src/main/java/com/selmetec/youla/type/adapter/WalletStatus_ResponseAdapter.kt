/*
 * Converts WalletStatus enum values to and from their GraphQL JSON strings: fromJson passes the
 * raw string to safeValueOf, and toJson writes the value's rawValue.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * An adapter for enum WalletStatus
 */
object WalletStatus_ResponseAdapter : Adapter<WalletStatus> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletStatus {
    // A JSON null here makes the !! throw a NullPointerException before safeValueOf runs.
    return WalletStatus.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WalletStatus
  ) {
    writer.value(value.rawValue)
  }
}
