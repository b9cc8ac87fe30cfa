/*
 * Converts the geo part of a product between its Kotlin data class and GraphQL JSON. fromJson
 * reads keys by name in whatever order they arrive and hands the nested coordinates object to the
 * Coordinates adapter through obj(). It then builds the result, failing through missingField when
 * a required key never appeared. toJson writes the same six keys in a fixed order and delegates
 * coordinates the same way. Neither adapter opens or closes its own enclosing object; the caller
 * or obj() does that.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ProductGeoImpl_ResponseAdapter {
  object ProductGeo : Adapter<com.selmetec.youla.fragment.ProductGeo> {
    /**
     * selectName returns the index into this list, so the when branches in fromJson depend on this
     * order; reordering names without renumbering the branches would put values into the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "address",
      "showExactAddress",
      "coordinates",
      "distanceText",
      "noticeText"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductGeo {
      // Every field starts null so a key that never appeared can be detected after the loop; for
      // distanceText and noticeText null is also a valid final value.
      var id: String? = null
      var address: String? = null
      var showExactAddress: Boolean? = null
      var coordinates: com.selmetec.youla.fragment.ProductGeo.Coordinates? = null
      var distanceText: String? = null
      var noticeText: String? = null
      while (true) {
        // Any result outside 0..5 ends the loop, and a key seen twice simply overwrites the
        // earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> showExactAddress = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps Coordinates so the nested JSON object is entered before its fields are
          // read and left afterwards.
          3 -> coordinates = Coordinates.obj().fromJson(reader, customScalarAdapters)
          4 -> distanceText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> noticeText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, address, showExactAddress and coordinates are required, so an absent one reaches
      // missingField, which throws instead of returning; the two text fields pass through, and
      // either an absent key or JSON null gives null.
      return com.selmetec.youla.fragment.ProductGeo(
        id = id ?: missingField(reader, "id"),
        address = address ?: missingField(reader, "address"),
        showExactAddress = showExactAddress ?: missingField(reader, "showExactAddress"),
        coordinates = coordinates ?: missingField(reader, "coordinates"),
        distanceText = distanceText,
        noticeText = noticeText
      )
    }

    /**
     * Writes every field, including null text fields, so the output always has these six keys in
     * this order, whatever order the input had.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductGeo
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("showExactAddress")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showExactAddress)
      writer.name("coordinates")
      Coordinates.obj().toJson(writer, customScalarAdapters, value.coordinates)
      writer.name("distanceText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.distanceText)
      writer.name("noticeText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.noticeText)
    }
  }

  /**
   * Handles the latitude and longitude pair, both of them required doubles.
   */
  object Coordinates : Adapter<com.selmetec.youla.fragment.ProductGeo.Coordinates> {
    val RESPONSE_NAMES: List<String> = listOf(
      "latitude",
      "longitude"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductGeo.Coordinates {
      var latitude: Double? = null
      var longitude: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"longitude": 37.6, "latitude": 55.7} gives latitude 55.7 and longitude 37.6,
      // because keys map by name rather than position; if longitude is absent, construction fails
      // in missingField.
      return com.selmetec.youla.fragment.ProductGeo.Coordinates(
        latitude = latitude ?: missingField(reader, "latitude"),
        longitude = longitude ?: missingField(reader, "longitude")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductGeo.Coordinates
    ) {
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }
}
