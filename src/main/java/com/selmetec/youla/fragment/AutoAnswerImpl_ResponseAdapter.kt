/*
 * Converts the AutoAnswer fragment to and from JSON. fromJson reads fields in any order by
 * matching names against RESPONSE_NAMES, then rejects the object if any of the seven fields is
 * still null. Integer lists use IntAdapter, and the weekday and type lists go through their enum
 * adapters, each wrapped with list(). toJson writes all seven names in the declared order without
 * opening or closing the enclosing object.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.AutoAnswerType
import com.selmetec.youla.type.Weekday
import com.selmetec.youla.type.adapter.AutoAnswerType_ResponseAdapter
import com.selmetec.youla.type.adapter.Weekday_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

object AutoAnswerImpl_ResponseAdapter {
  object AutoAnswer : Adapter<com.selmetec.youla.fragment.AutoAnswer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.selmetec.youla.fragment.AutoAnswer {
      var id: String? = null
      var categoryIds: List<Int>? = null
      var weekdays: List<Weekday>? = null
      var types: List<AutoAnswerType>? = null
      var message: String? = null
      var startTime: String? = null
      var endTime: String? = null
      while(true) {
        // Index n here is the nth entry of RESPONSE_NAMES, so both must change together.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Reads a JSON array such as [3, 17] into a list of Ints in the same order.
          1 -> categoryIds = IntAdapter.list().fromJson(reader,
              customScalarAdapters)
          // Weekday values come from Weekday_ResponseAdapter, so each array element is passed to
          // that adapter for decoding.
          2 -> weekdays = Weekday_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          3 -> types = AutoAnswerType_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          4 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          // startTime and endTime are read as plain strings; no time format is checked here.
          5 -> startTime = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> endTime = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: the first null found, checked in this order, stops parsing via
      // missingField, which does not return, and that is what lets the constructor take non-null
      // values.
      if (id == null) {
        missingField(reader, "id")
      }
      if (categoryIds == null) {
        missingField(reader, "categoryIds")
      }
      if (weekdays == null) {
        missingField(reader, "weekdays")
      }
      if (types == null) {
        missingField(reader, "types")
      }
      if (message == null) {
        missingField(reader, "message")
      }
      if (startTime == null) {
        missingField(reader, "startTime")
      }
      if (endTime == null) {
        missingField(reader, "endTime")
      }
      return com.selmetec.youla.fragment.AutoAnswer(
        id = id,
        categoryIds = categoryIds,
        weekdays = weekdays,
        types = types,
        message = message,
        startTime = startTime,
        endTime = endTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.AutoAnswer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("categoryIds")
      // Lists are written as JSON arrays in element order, mirroring how fromJson reads them back.
      IntAdapter.list().toJson(writer, customScalarAdapters,
          value.categoryIds)
      writer.name("weekdays")
      Weekday_ResponseAdapter.list().toJson(writer, customScalarAdapters,
          value.weekdays)
      writer.name("types")
      AutoAnswerType_ResponseAdapter.list().toJson(writer, customScalarAdapters,
          value.types)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("startTime")
      StringAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("endTime")
      StringAdapter.toJson(writer, customScalarAdapters, value.endTime)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "categoryIds", "weekdays", "types",
        "message", "startTime", "endTime")
  }
}
