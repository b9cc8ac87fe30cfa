/*
 * Writes an AutoAnswerInput as JSON fields and refuses to read one back. All six fields are
 * written unconditionally in a fixed order, with the enum lists delegated element by element to
 * the AutoAnswerType and Weekday response adapters.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.AutoAnswerInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

object AutoAnswerInput_InputAdapter : Adapter<AutoAnswerInput> {
  /**
   * Always throws IllegalStateException; only writing is supported.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoAnswerInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AutoAnswerInput) {
    // There are no Optional checks here, and the caller must already have begun the enclosing
    // object.
    writer.name("types")
    AutoAnswerType_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.types)
    writer.name("categoryIds")
    // IntAdapter.list() expects a non-null list of non-null Ints.
    IntAdapter.list().toJson(writer, customScalarAdapters, value.categoryIds)
    writer.name("weekdays")
    Weekday_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.weekdays)
    writer.name("startTime")
    StringAdapter.toJson(writer, customScalarAdapters, value.startTime)
    writer.name("endTime")
    StringAdapter.toJson(writer, customScalarAdapters, value.endTime)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
