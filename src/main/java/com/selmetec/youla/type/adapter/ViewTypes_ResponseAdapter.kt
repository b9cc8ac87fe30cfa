/*
 * Converts the ViewTypes enum to and from its GraphQL string form. fromJson reads a single string
 * token and resolves it through ViewTypes.safeValueOf, and toJson writes back the enum's rawValue.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.ViewTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ViewTypes_ResponseAdapter : Adapter<ViewTypes> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ViewTypes {
    // If the reader yields null, the !! throws a NullPointerException here.
    val rawValue = reader.nextString()!!
    return ViewTypes.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ViewTypes,
  ) {
    writer.value(value.rawValue)
  }
}
