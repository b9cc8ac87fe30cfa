/*
 * Converts TariffProductsPublishResultActionType values between their enum form and the JSON
 * string in responses. fromJson reads a string and passes it to safeValueOf, and toJson writes
 * rawValue.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.TariffProductsPublishResultActionType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object TariffProductsPublishResultActionType_ResponseAdapter :
    Adapter<TariffProductsPublishResultActionType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffProductsPublishResultActionType {
    // If the field holds JSON null, the !! throws NullPointerException.
    return reader.nextString()!!.let{ TariffProductsPublishResultActionType.safeValueOf(it) }
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TariffProductsPublishResultActionType,
  ) {
    writer.value(value.rawValue)
  }
}
