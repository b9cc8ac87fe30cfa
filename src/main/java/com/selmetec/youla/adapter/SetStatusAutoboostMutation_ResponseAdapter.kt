/*
 * Reads and writes the JSON response of SetStatusAutoboostMutation: a nullable autoBoostSingle
 * that holds a nullable setStatus, whose body is a scheduler task. Data and AutoBoostSingle each
 * read their one key through nullable adapters, so null or absent values become null rather than
 * errors. SetStatus reads __typename, then rewinds its buffered object and hands it to
 * SchedulerTaskImpl_ResponseAdapter.SchedulerTask, so both read one JSON object. toJson writes
 * them into that same object in the same order.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.SetStatusAutoboostMutation
import com.selmetec.youla.fragment.SchedulerTaskImpl_ResponseAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SetStatusAutoboostMutation_ResponseAdapter {
  object SetStatus : Adapter<SetStatusAutoboostMutation.SetStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetStatusAutoboostMutation.SetStatus {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      // Rewinding returns to the start of the setStatus object so the scheduler task adapter reads
      // it from its first field. This relies on the buffering supplied by obj(true) in
      // AutoBoostSingle.
      reader.rewind()
      val schedulerTask = SchedulerTaskImpl_ResponseAdapter.SchedulerTask.fromJson(reader,
          customScalarAdapters)
      // A missing __typename throws missingField here, even though the scheduler task has already
      // been read.
      return SetStatusAutoboostMutation.SetStatus(
        __typename = __typename_ ?: throw missingField(reader, "__typename"),
        schedulerTask = schedulerTask
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetStatusAutoboostMutation.SetStatus
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the scheduler task's fields into the same object after __typename, matching the
      // single object that fromJson reads twice.
      SchedulerTaskImpl_ResponseAdapter.SchedulerTask.toJson(writer, customScalarAdapters,
          value.schedulerTask)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object AutoBoostSingle : Adapter<SetStatusAutoboostMutation.AutoBoostSingle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetStatusAutoboostMutation.AutoBoostSingle {
      var _setStatus: SetStatusAutoboostMutation.SetStatus? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() checks for a JSON null first and returns null without buffering. Otherwise
          // obj(true) buffers setStatus so that SetStatus.fromJson can rewind.
          0 -> _setStatus =
              SetStatus.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SetStatusAutoboostMutation.AutoBoostSingle(
        setStatus = _setStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetStatusAutoboostMutation.AutoBoostSingle
    ) {
      writer.name("setStatus")
      SetStatus.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.setStatus)
    }

    val RESPONSE_NAMES: List<String> = listOf("setStatus")
  }

  object Data : Adapter<SetStatusAutoboostMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetStatusAutoboostMutation.Data {
      var _autoBoostSingle: SetStatusAutoboostMutation.AutoBoostSingle? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null autoBoostSingle leaves Data.autoBoostSingle null instead of throwing
          // missingField.
          0 -> _autoBoostSingle =
              AutoBoostSingle.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SetStatusAutoboostMutation.Data(
        autoBoostSingle = _autoBoostSingle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetStatusAutoboostMutation.Data
    ) {
      writer.name("autoBoostSingle")
      AutoBoostSingle.obj().nullable().toJson(writer, customScalarAdapters,
          value.autoBoostSingle)
    }

    val RESPONSE_NAMES: List<String> = listOf("autoBoostSingle")
  }
}
