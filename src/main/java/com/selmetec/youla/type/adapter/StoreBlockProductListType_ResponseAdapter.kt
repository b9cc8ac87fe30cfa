/*
 * Converts StoreBlockProductListType enum values to and from their JSON string form. Reading
 * passes the string through safeValueOf, and writing emits the rawValue string.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.StoreBlockProductListType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object StoreBlockProductListType_ResponseAdapter : Adapter<StoreBlockProductListType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreBlockProductListType {
    // If the JSON holds null, nextString returns null and the !! throws NullPointerException
    // instead of producing a value.
    return reader.nextString()!!.let{ StoreBlockProductListType.safeValueOf(it) }
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StoreBlockProductListType,
  ) {
    writer.value(value.rawValue)
  }
}
