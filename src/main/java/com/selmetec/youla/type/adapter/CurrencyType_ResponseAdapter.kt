/*
 * Reads CurrencyType from one JSON string token using safeValueOf and writes it as its rawValue
 * string.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.CurrencyType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CurrencyType_ResponseAdapter : Adapter<CurrencyType> {
  /**
   * The !! rejects a null token with NullPointerException; customScalarAdapters is not used.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrencyType = CurrencyType.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CurrencyType) {
    writer.value(value.rawValue)
  }
}
