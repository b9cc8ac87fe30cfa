package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoreBlockUnknownImpl_ResponseAdapter {
  object StoreBlockUnknown : Adapter<com.selmetec.youla.fragment.StoreBlockUnknown> {
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "previewTitle", "previewDescription",
        "errosNullable", "actions", "warnings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockUnknown {
      // Every field starts null so that, after the loop, required keys that were never read can be
      // detected.
      var id_1: String? = null
      var type_1: String? = null
      var previewTitle_1: String? = null
      var previewDescription_1: String? = null
      var errosNullable_1: List<com.selmetec.youla.fragment.StoreBlockUnknown.ErrosNullable>? = null
      var actions_1: List<String>? = null
      var warnings_1: List<com.selmetec.youla.fragment.StoreBlockUnknown.Warning>? = null
      loop@ while(true) {
        // Each branch number is the position of its name in RESPONSE_NAMES, so reordering that
        // list needs these branches reordered too.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id_1 = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type_1 = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> previewTitle_1 = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> previewDescription_1 = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Passing true buffers each list element, which the element adapter needs so that
          // rewind() can read that element a second time.
          4 -> errosNullable_1 =
              Adapters._nullable(Adapters._list(Adapters._obj(ErrosNullable, true))).fromJson(
                  reader, customScalarAdapters)
          5 -> actions_1 = Adapters._nullable(Adapters._list(Adapters.StringAdapter)).fromJson(
              reader, customScalarAdapters)
          6 -> warnings_1 =
              Adapters._nullable(Adapters._list(Adapters._obj(Warning, true))).fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }
      // id and type are required; a missing one is reported through Assertions.missingField before
      // the !! casts below are reached.
      if (id_1 == null) {
        Assertions.missingField(reader, "id")
      }
      if (type_1 == null) {
        Assertions.missingField(reader, "type")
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
      // Keys are written in RESPONSE_NAMES order; nullable fields and lists are written as JSON
      // null rather than omitted.
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("previewTitle")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.previewTitle)
      writer.name("previewDescription")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.previewDescription)
      writer.name("errosNullable")
      Adapters._nullable(Adapters._list(Adapters._obj(ErrosNullable, true))).toJson(writer,
          customScalarAdapters, value.errosNullable)
      writer.name("actions")
      Adapters._nullable(Adapters._list(Adapters.StringAdapter)).toJson(writer,
          customScalarAdapters, value.actions)
      writer.name("warnings")
      Adapters._nullable(Adapters._list(Adapters._obj(Warning, true))).toJson(writer,
          customScalarAdapters, value.warnings)
    }
  }

  /**
   * Adapter for one errosNullable element: __typename plus the StoreEditFieldError fragment read
   * from the same object.
   */
  object ErrosNullable : Adapter<com.selmetec.youla.fragment.StoreBlockUnknown.ErrosNullable> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockUnknown.ErrosNullable {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // StoreEditFieldError's adapter reads this same object from its start, taking its own fields
      // alongside __typename.
      val storeEditFieldError: StoreEditFieldError =
          StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment read, so that read runs even when __typename
      // is absent.
      if (__typename == null) {
        Assertions.missingField(reader, "__typename")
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
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written flat into the same JSON object as __typename; the braces come
      // from the _obj wrapper in the parent adapter.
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
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Same re-read as above: StoreBlockWarning's adapter takes its fields from the start of this
      // warning object.
      val storeBlockWarning: StoreBlockWarning =
          StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        Assertions.missingField(reader, "__typename")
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
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in ErrosNullable, the fragment fields share the object that holds __typename.
      StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.toJson(writer,
          customScalarAdapters, value.storeBlockWarning)
    }
  }
}
