/*
 * Converts WalletSortOrder between the enum and its JSON string. fromJson resolves the token with
 * safeValueOf, and toJson writes the enum's rawValue, so the value is written back as the same raw
 * string.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletSortOrder
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object WalletSortOrder_ResponseAdapter : Adapter<WalletSortOrder> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletSortOrder {
    // The !! turns a null token string into a NullPointerException before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return WalletSortOrder.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletSortOrder,
  ) {
    writer.value(value.rawValue)
  }
}
