/*
 * Maps Weekday enum values to and from JSON strings: fromJson hands the string to safeValueOf, and
 * toJson writes rawValue.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.Weekday
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * An adapter for enum Weekday
 */
object Weekday_ResponseAdapter : Adapter<Weekday> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Weekday {
    // A JSON null throws at the !! before any lookup.
    return Weekday.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Weekday
  ) {
    writer.value(value.rawValue)
  }
}
