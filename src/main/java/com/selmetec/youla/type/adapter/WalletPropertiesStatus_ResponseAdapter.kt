/*
 * Reads a WalletPropertiesStatus from a JSON string token by passing it to safeValueOf, and writes
 * it back as its rawValue string. The raw string is the only form in which this enum crosses the
 * JSON boundary.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletPropertiesStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object WalletPropertiesStatus_ResponseAdapter : Adapter<WalletPropertiesStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletPropertiesStatus {
    // The !! means a null string here fails with a NullPointerException rather than reaching
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return WalletPropertiesStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletPropertiesStatus,
  ) {
    writer.value(value.rawValue)
  }
}
