/*
 * Moves the WalletPropertiesType enum across JSON as a plain string. Reading goes through
 * safeValueOf, and writing emits rawValue. Both input adapters in this package that carry a type
 * field reuse it for that field.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletPropertiesType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object WalletPropertiesType_ResponseAdapter : Adapter<WalletPropertiesType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletPropertiesType {
    // If nextString returns null, the !! raises a NullPointerException here.
    val rawValue = reader.nextString()!!
    return WalletPropertiesType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletPropertiesType,
  ) {
    writer.value(value.rawValue)
  }
}
