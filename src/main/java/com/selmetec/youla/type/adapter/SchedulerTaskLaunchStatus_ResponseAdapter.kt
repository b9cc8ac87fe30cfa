/*
 * Encodes and decodes SchedulerTaskLaunchStatus as a JSON string: fromJson passes the read string
 * to safeValueOf, and toJson writes the value's rawValue.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.SchedulerTaskLaunchStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SchedulerTaskLaunchStatus_ResponseAdapter : Adapter<SchedulerTaskLaunchStatus>  {
  /**
   * The !! rejects a JSON null with a NullPointerException, so only a string reaches safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SchedulerTaskLaunchStatus = SchedulerTaskLaunchStatus.safeValueOf( reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SchedulerTaskLaunchStatus
  ) {
    writer.value(value.rawValue)
  }
}
