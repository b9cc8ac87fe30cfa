/*
 * Maps AdvertSourceType to and from its JSON string: fromJson hands the next string token to
 * safeValueOf, and toJson writes the enum's rawValue as a single value.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.AdvertSourceType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AdvertSourceType_ResponseAdapter : Adapter<AdvertSourceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvertSourceType {
    // The !! throws NullPointerException when nextString() returns null.
    return AdvertSourceType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AdvertSourceType) {
    writer.value(value.rawValue)
  }
}
