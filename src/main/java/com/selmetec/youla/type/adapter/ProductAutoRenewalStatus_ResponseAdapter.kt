/*
 * Converts ProductAutoRenewalStatus to and from JSON text. fromJson reads a string and passes it
 * to safeValueOf, and toJson writes rawValue, so the encoded and decoded forms match.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ProductAutoRenewalStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ProductAutoRenewalStatus_ResponseAdapter : Adapter<ProductAutoRenewalStatus> {
  /**
   * The !! throws NullPointerException when nextString() returns null.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductAutoRenewalStatus = ProductAutoRenewalStatus.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductAutoRenewalStatus,
  ) {
    writer.value(value.rawValue)
  }
}
