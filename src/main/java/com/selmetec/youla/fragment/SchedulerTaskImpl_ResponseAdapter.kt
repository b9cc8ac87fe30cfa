/*
 * Converts the SchedulerTask fragment to and from JSON for Apollo. fromJson walks the object's
 * keys and matches each one to a slot by its position in RESPONSE_NAMES. It decodes each value
 * with a per-field adapter, then rejects any missing required field before building the data
 * class. toJson writes the same eleven keys in the same order with the same adapters. The
 * timestamp fields use whatever adapter the passed-in CustomScalarAdapters holds for the Timestamp
 * scalar, so both directions depend on that registry.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.SchedulerTaskLaunchStatus
import com.selmetec.youla.type.SchedulerTaskType
import com.selmetec.youla.type.Timestamp
import com.selmetec.youla.type.Weekday
import com.selmetec.youla.type.adapter.SchedulerTaskLaunchStatus_ResponseAdapter
import com.selmetec.youla.type.adapter.SchedulerTaskType_ResponseAdapter
import com.selmetec.youla.type.adapter.Weekday_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import kotlin.collections.listOf

object SchedulerTaskImpl_ResponseAdapter {
  object SchedulerTask : Adapter<com.selmetec.youla.fragment.SchedulerTask> {
    /**
     * The order of this list is a contract with fromJson: selectName returns a position in this
     * list and each when branch assumes that position, so inserting or reordering names means
     * renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "isActive", "type", "createdAtTs",
        "startAtTs", "endAtTs", "updatedAtTs", "lastLaunchStatus", "launchFreq", "nextLaunchAtTs",
        "weekdays")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.SchedulerTask {
      // Each local stays null if its key never appears, and if a key appears twice the later value
      // overwrites the earlier one.
      var id: String? = null
      var isActive: Boolean? = null
      var type: SchedulerTaskType? = null
      var createdAtTs: Long? = null
      var startAtTs: Long? = null
      var endAtTs: Long? = null
      var updatedAtTs: Long? = null
      var lastLaunchStatus: SchedulerTaskLaunchStatus? = null
      var launchFreq: Int? = null
      var nextLaunchAtTs: Long? = null
      var weekdays: List<Weekday>? = null

      // Keys are read until selectName yields anything outside 0..10, at which point the else
      // branch leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = SchedulerTaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdAtTs = customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null through as a null Long, which is why startAtTs, endAtTs
          // and nextLaunchAtTs get no missingField check below.
          4 -> startAtTs = customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> endAtTs = customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable().fromJson(reader, customScalarAdapters)
          6 -> updatedAtTs = customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).fromJson(reader, customScalarAdapters)
          7 -> lastLaunchStatus = SchedulerTaskLaunchStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> launchFreq = IntAdapter.fromJson(reader, customScalarAdapters)
          9 -> nextLaunchAtTs = customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable().fromJson(reader, customScalarAdapters)
          // The value is read as a JSON array, and each element is decoded with the Weekday
          // adapter.
          10 -> weekdays = Weekday_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the eight required fields are checked, in this order, and missingField does not
      // return. So if both id and createdAtTs are absent, the error names id.
      if (id == null) {
        missingField(reader, "id")
      }
      if (isActive == null) {
        missingField(reader, "isActive")
      }
      if (type == null) {
        missingField(reader, "type")
      }
      if (createdAtTs == null) {
        missingField(reader, "createdAtTs")
      }
      if (updatedAtTs == null) {
        missingField(reader, "updatedAtTs")
      }
      if (lastLaunchStatus == null) {
        missingField(reader, "lastLaunchStatus")
      }
      if (launchFreq == null) {
        missingField(reader, "launchFreq")
      }
      if (weekdays == null) {
        missingField(reader, "weekdays")
      }

      // The optional timestamps are passed on exactly as read, null included.
      return com.selmetec.youla.fragment.SchedulerTask(
        id = id,
        isActive = isActive,
        type = type,
        createdAtTs = createdAtTs,
        startAtTs = startAtTs,
        endAtTs = endAtTs,
        updatedAtTs = updatedAtTs,
        lastLaunchStatus = lastLaunchStatus,
        launchFreq = launchFreq,
        nextLaunchAtTs = nextLaunchAtTs,
        weekdays = weekdays
      )
    }

    /**
     * Only name and value pairs are written, with no beginObject or endObject, so the caller must
     * open the enclosing object and close it afterwards. The nullable timestamps are written as
     * JSON null rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.SchedulerTask
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

      writer.name("type")
      SchedulerTaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("createdAtTs")
      customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).toJson(writer,
          customScalarAdapters, value.createdAtTs)

      writer.name("startAtTs")
      customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable().toJson(writer,
          customScalarAdapters, value.startAtTs)

      writer.name("endAtTs")
      customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable().toJson(writer,
          customScalarAdapters, value.endAtTs)

      writer.name("updatedAtTs")
      customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).toJson(writer,
          customScalarAdapters, value.updatedAtTs)

      writer.name("lastLaunchStatus")
      SchedulerTaskLaunchStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.lastLaunchStatus)

      writer.name("launchFreq")
      IntAdapter.toJson(writer, customScalarAdapters, value.launchFreq)

      writer.name("nextLaunchAtTs")
      customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable().toJson(writer,
          customScalarAdapters, value.nextLaunchAtTs)

      writer.name("weekdays")
      // An empty weekdays list is written as an empty array, not omitted.
      Weekday_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.weekdays)
    }
  }
}
