/*
 * Converts the City fragment between Apollo JSON and the City data class. fromJson gathers city
 * and cityName by key index in any order and fails if either is absent. toJson writes the same two
 * keys in a fixed order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.StringAdapter

public object CityImpl_ResponseAdapter {
  public object City : Adapter<com.selmetec.youla.fragment.City> {
    /**
     * Index 0 maps to city and index 1 maps to cityName. Reordering this list changes which branch
     * in fromJson receives each value.
     */
    public val RESPONSE_NAMES: List<String> = listOf("city", "cityName")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.City {
      var _city: String? = null
      var _cityName: String? = null
      while (true) {
        // The loop runs until selectName gives a value other than 0 or 1. A duplicated key keeps
        // its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cityName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that was never read leaves its variable null, so missingField is reached. Because it
      // returns Nothing, no City is built with a gap.
      return com.selmetec.youla.fragment.City(
        city = _city ?: missingField(reader, "city"),
        cityName = _cityName ?: missingField(reader, "cityName")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.City
    ) {
      // Writes pairs only, with no beginObject or endObject, so the caller must already be inside
      // an object.
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("cityName")
      StringAdapter.toJson(writer, customScalarAdapters, value.cityName)
    }
  }
}
