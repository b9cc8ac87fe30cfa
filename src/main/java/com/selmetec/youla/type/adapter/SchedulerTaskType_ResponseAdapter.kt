/*
 * Moves SchedulerTaskType between its enum form and a JSON string, using safeValueOf on read and
 * rawValue on write.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.SchedulerTaskType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SchedulerTaskType_ResponseAdapter : Adapter<SchedulerTaskType>  {
  /**
   * A JSON null throws a NullPointerException at the !! before conversion.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SchedulerTaskType = SchedulerTaskType.safeValueOf( reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SchedulerTaskType
  ) {
    writer.value(value.rawValue)
  }
}
