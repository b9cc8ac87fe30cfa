/*
 * Writes a LocationInput as the fields of a JSON request object: latitude and longitude as
 * doubles, city as a string and distanceMax as an int. Every field is optional and is emitted only
 * when it is Optional.Present, so an input with all four fields Absent writes no keys at all.
 * fromJson always throws, because the type is write-only.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.LocationInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

public object LocationInput_InputAdapter : Adapter<LocationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationInput {
    // Any attempt to decode this type ends here.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocationInput,
  ) {
    // Present(null) still writes the key with a JSON null, unlike Absent, which omits it.
    if (value.latitude is Optional.Present) {
      writer.name("latitude")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.latitude)
    }
    if (value.longitude is Optional.Present) {
      writer.name("longitude")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.longitude)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.city)
    }
    if (value.distanceMax is Optional.Present) {
      writer.name("distanceMax")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.distanceMax)
    }
  }
}
