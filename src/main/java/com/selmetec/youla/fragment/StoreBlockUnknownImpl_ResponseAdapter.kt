/*
 * Converts the StoreBlockUnknown fragment between JSON and its data classes, with one adapter
 * object for each class. The top adapter reads named keys in any order into locals, then requires
 * id and type. The ErrosNullable and Warning lists go through the two nested adapters. Each nested
 * adapter reads __typename, rewinds to the start of the same JSON object and passes it to the
 * StoreEditFieldError or StoreBlockWarning adapter, so one JSON object fills both the wrapper and
 * its inner fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object StoreBlockUnknownImpl_ResponseAdapter {
  object StoreBlockUnknown : Adapter<com.selmetec.youla.fragment.StoreBlockUnknown> {
    /**
     * Order matters: selectName returns a name's position in this list, and the when branches
     * below are keyed to those positions.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "previewTitle", "previewDescription",
        "errosNullable", "actions", "warnings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockUnknown {
      // Every local starts null, so after the loop a null means the key never appeared or, for the
      // nullable fields, held JSON null.
      var id_1: String? = null
      var type_1: String? = null
      var previewTitle_1: String? = null
      var previewDescription_1: String? = null
      var errosNullable_1: List<com.selmetec.youla.fragment.StoreBlockUnknown.ErrosNullable>? = null
      var actions_1: List<String>? = null
      var warnings_1: List<com.selmetec.youla.fragment.StoreBlockUnknown.Warning>? = null
      // Keys may come in any order, and a selectName result outside 0 to 6 ends the loop. For
      // example, {"type":"x","id":"b1","actions":["save"]} sets type_1, id_1 and actions_1 and
      // leaves the other four null.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> previewTitle_1 = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> previewDescription_1 = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) reads each element in buffered form, which the element adapter's rewind
          // relies on; nullable() turns a JSON null into a null list.
          4 -> errosNullable_1 =
              ErrosNullable.obj(true).list().nullable().fromJson(
                  reader, customScalarAdapters)
          5 -> actions_1 = StringAdapter.list().nullable().fromJson(
              reader, customScalarAdapters)
          6 -> warnings_1 =
              Warning.obj(true).list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField ends the read with an error, so the !! below only ever sees non-null values;
      // if the example input lacked id, parsing would stop here.
      if (id_1 == null) {
        missingField(reader, "id")
      }
      if (type_1 == null) {
        missingField(reader, "type")
      }
      return com.selmetec.youla.fragment.StoreBlockUnknown(
        id = id_1!!,
        type = type_1!!,
        previewTitle = previewTitle_1,
        previewDescription = previewDescription_1,
        errosNullable = errosNullable_1,
        actions = actions_1,
        warnings = warnings_1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockUnknown
    ) {
      // Writes into an object the caller has already begun; all seven names are always written,
      // and null fields are written as JSON null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("previewTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.previewTitle)
      writer.name("previewDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.previewDescription)
      writer.name("errosNullable")
      ErrosNullable.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.errosNullable)
      writer.name("actions")
      StringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.actions)
      writer.name("warnings")
      Warning.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.warnings)
    }
  }

  object ErrosNullable : Adapter<com.selmetec.youla.fragment.StoreBlockUnknown.ErrosNullable> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockUnknown.ErrosNullable {
      // Only __typename is picked up on this pass; the rest of the object is read by the
      // StoreEditFieldError adapter after the rewind.
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val storeEditFieldError: StoreEditFieldError =
          StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.fromJson(reader,
          customScalarAdapters)
      // This check runs after the inner read, so an error from the inner fragment surfaces before
      // a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.StoreBlockUnknown.ErrosNullable(
        __typename = __typename!!,
        storeEditFieldError = storeEditFieldError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockUnknown.ErrosNullable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened here, so the inner fragment's fields are written beside __typename
      // in the object that obj() opened.
      StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.toJson(writer,
          customScalarAdapters, value.storeEditFieldError)
    }
  }

  object Warning : Adapter<com.selmetec.youla.fragment.StoreBlockUnknown.Warning> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockUnknown.Warning {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Uses the same two-pass read as ErrosNullable, with StoreBlockWarning as the inner fragment
      // that starts again at the object's first key.
      val storeBlockWarning: StoreBlockWarning =
          StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.StoreBlockUnknown.Warning(
        __typename = __typename!!,
        storeBlockWarning = storeBlockWarning
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockUnknown.Warning
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in ErrosNullable.toJson, StoreBlockWarning's fields go into the current object after
      // __typename.
      StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.toJson(writer,
          customScalarAdapters, value.storeBlockWarning)
    }
  }
}
