/*
 * Converts the GetAutoboostQuery response between JSON and its Kotlin model. Data handles the
 * top-level autoBoostSingle field, which may be null, and passes the nested object to
 * AutoBoostSingle. That adapter reads __typename, rewinds, and lets the SchedulerTask fragment
 * adapter read the same object a second time. Writing mirrors this, putting the fragment's fields
 * into the same JSON object after __typename.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.GetAutoboostQuery
import com.selmetec.youla.fragment.SchedulerTaskImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetAutoboostQuery_ResponseAdapter {
  object Data : Adapter<GetAutoboostQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("autoBoostSingle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAutoboostQuery.Data {
      // Stays null when the field is absent or holds JSON null. No missingField check follows, so
      // either case gives a Data whose autoBoostSingle is null.
      var _autoBoostSingle: GetAutoboostQuery.AutoBoostSingle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that the rewind inside AutoBoostSingle.fromJson
          // can return to its start.
          0 -> _autoBoostSingle = AutoBoostSingle.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAutoboostQuery.Data(
        autoBoostSingle = _autoBoostSingle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAutoboostQuery.Data
    ) {
      writer.name("autoBoostSingle")
      AutoBoostSingle.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.autoBoostSingle)
    }
  }

  object AutoBoostSingle : Adapter<GetAutoboostQuery.AutoBoostSingle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAutoboostQuery.AutoBoostSingle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Going back to the start of the buffered object lets the fragment adapter read every field
      // of it, not only __typename.
      reader.rewind()
      val schedulerTask = SchedulerTaskImpl_ResponseAdapter.SchedulerTask.fromJson(reader,
          customScalarAdapters)

      return GetAutoboostQuery.AutoBoostSingle(
        __typename = __typename ?: missingField(reader, "__typename"),
        schedulerTask = schedulerTask
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAutoboostQuery.AutoBoostSingle
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SchedulerTaskImpl_ResponseAdapter.SchedulerTask.toJson(writer, customScalarAdapters,
          value.schedulerTask)
    }
  }
}
