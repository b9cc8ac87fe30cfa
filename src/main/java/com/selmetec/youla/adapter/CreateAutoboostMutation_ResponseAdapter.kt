/*
 * Reads and writes the response of CreateAutoboostMutation as nested objects: Data holds an
 * optional autoBoostSingle, that holds a required create, and create is a __typename together with
 * the SchedulerTask fragment. Each adapter hands its nested field to the next one. Create reads
 * __typename first, then rewinds the buffered object and parses the fragment from the same fields,
 * so it relies on being reached through obj(true). Unlike a type check, the fragment here is
 * parsed whatever __typename says.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.CreateAutoboostMutation
import com.selmetec.youla.fragment.SchedulerTaskImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CreateAutoboostMutation_ResponseAdapter {
  object Data : Adapter<CreateAutoboostMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "autoBoostSingle"
    )
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAutoboostMutation.Data {
      var _autoBoostSingle: CreateAutoboostMutation.AutoBoostSingle? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for autoBoostSingle becomes a Kotlin null, because of nullable().
          0 -> _autoBoostSingle = AutoBoostSingle.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateAutoboostMutation.Data(
        _autoBoostSingle
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateAutoboostMutation.Data,
    ) {
      writer.name("autoBoostSingle")
      AutoBoostSingle.obj().nullable().toJson(writer, customScalarAdapters,
          value.autoBoostSingle)
    }
  }

  object AutoBoostSingle : Adapter<CreateAutoboostMutation.AutoBoostSingle> {
    val RESPONSE_NAMES: List<String> = listOf(
      "create"
    )
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAutoboostMutation.AutoBoostSingle {
      var _create: CreateAutoboostMutation.Create? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering is on here because Create.fromJson rewinds the reader to read the create
          // object a second time.
          0 -> _create = Create.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "create" never appeared, missingField is raised.
      return CreateAutoboostMutation.AutoBoostSingle(
        _create ?: missingField(reader, "create")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateAutoboostMutation.AutoBoostSingle,
    ) {
      writer.name("create")
      Create.obj(true).toJson(writer, customScalarAdapters, value.create)
    }
  }

  /**
   * Every create value carries a SchedulerTask fragment, which is parsed from the same object as
   * __typename.
   */
  object Create : Adapter<CreateAutoboostMutation.Create> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAutoboostMutation.Create {
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the buffered create object, so the fragment adapter sees all of
      // its fields, not only the ones after __typename.
      reader.rewind()
      val schedulerTask = SchedulerTaskImpl_ResponseAdapter.SchedulerTask.fromJson(reader, customScalarAdapters)
      // The fragment is already parsed at this point, so an absent __typename still raises
      // missingField from here.
      return CreateAutoboostMutation.Create(
        typename ?: missingField(reader, "__typename"),
        schedulerTask
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateAutoboostMutation.Create,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object right after __typename, as is expected for an
      // inline fragment.
      SchedulerTaskImpl_ResponseAdapter.SchedulerTask.toJson(writer, customScalarAdapters,
          value.schedulerTask)
    }
  }
}
