/*
 * Converts FeedType to and from its JSON string: reading resolves the string through
 * FeedType.safeValueOf, and writing emits rawValue.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.FeedType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object FeedType_ResponseAdapter : Adapter<FeedType> {
  /**
   * The !! throws NullPointerException if nextString() yields null.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedType = FeedType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedType,
  ) {
    writer.value(value.rawValue)
  }
}
