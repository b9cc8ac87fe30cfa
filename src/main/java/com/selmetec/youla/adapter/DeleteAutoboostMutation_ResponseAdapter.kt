/*
 * Converts the JSON response of DeleteAutoboostMutation to and from its model. Data reads an
 * optional autoBoostSingle object and passes it to AutoBoostSingle, which requires the single
 * boolean delete. toJson writes the same keys with the same nesting.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.DeleteAutoboostMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DeleteAutoboostMutation_ResponseAdapter {
  object Data : Adapter<DeleteAutoboostMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("autoBoostSingle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAutoboostMutation.Data {
      // A missing key and an explicit null both leave this null. Only a present object goes
      // through AutoBoostSingle, which then insists on delete.
      var _autoBoostSingle: DeleteAutoboostMutation.AutoBoostSingle? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _autoBoostSingle = AutoBoostSingle.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeleteAutoboostMutation.Data(
        autoBoostSingle = _autoBoostSingle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAutoboostMutation.Data
    ) {
      writer.name("autoBoostSingle")
      AutoBoostSingle.obj().nullable().toJson(writer, customScalarAdapters, value.autoBoostSingle)
    }

  }

  object AutoBoostSingle : Adapter<DeleteAutoboostMutation.AutoBoostSingle> {
    val RESPONSE_NAMES: List<String> = listOf("delete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAutoboostMutation.AutoBoostSingle {
      var _delete: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // delete has no default, so missingField is reached if the loop ends before delete is
      // matched. An empty object {} therefore never yields an AutoBoostSingle.
      return DeleteAutoboostMutation.AutoBoostSingle(
        delete = _delete ?: missingField(reader, "delete")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAutoboostMutation.AutoBoostSingle
    ) {
      writer.name("delete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.delete)
    }

  }
}
