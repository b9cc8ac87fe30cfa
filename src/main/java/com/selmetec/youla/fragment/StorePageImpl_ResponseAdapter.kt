/*
 * Converts StorePage and its nested error and warning items between JSON and Kotlin objects. When
 * reading, StorePage.fromJson walks the fields by index and passes the errorsNullable and warnings
 * arrays to the ErrorsNullable and Warning adapters. Those two read __typename, rewind to the
 * start of the object and let a fragment adapter read the same fields again. Writing follows the
 * same path and emits names in a fixed order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantVisibilityModifier", "PrivatePropertyName")
object StorePageImpl_ResponseAdapter {
  /**
   * Reads one errorsNullable element, whose JSON object holds its own __typename together with the
   * fields of StoreEditFieldError.
   */
  object ErrorsNullable : Adapter<com.selmetec.youla.fragment.StorePage.ErrorsNullable> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.selmetec.youla.fragment.StorePage.ErrorsNullable {
      var __typename: String? = null
      // Loops until selectName reports no further name from RESPONSE_NAMES; a repeated __typename
      // key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The nested adapter must see the whole object from its start, including fields already
      // passed; this depends on the element being buffered, which obj(true) does in the StorePage
      // adapter.
      reader.rewind()
      val storeEditFieldError =
          StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.fromJson(reader,
          customScalarAdapters)
      // missingField throws when __typename never appeared, so a result always carries a non-null
      // type name.
      return com.selmetec.youla.fragment.StorePage.ErrorsNullable(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeEditFieldError = storeEditFieldError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StorePage.ErrorsNullable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written here: the nested adapter adds its fields to the same object, so both
      // parts end up flattened together, as they were read.
      StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.toJson(writer, customScalarAdapters, value.storeEditFieldError)
    }
  }

  /**
   * Adapter for the page itself; id, title and type are required, and the other five fields may be
   * absent or null.
   */
  object StorePage : Adapter<com.selmetec.youla.fragment.StorePage> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "type", "actions", "errorCnt",
        "maxBlockCnt", "errorsNullable", "warnings")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.selmetec.youla.fragment.StorePage {
      var _id: String? = null
      var _title: String? = null
      var _type: String? = null
      var _actions: List<String>? = null
      var _errorCnt: Int? = null
      var _maxBlockCnt: Int? = null
      var _errorsNullable: List<com.selmetec.youla.fragment.StorePage.ErrorsNullable>? = null
      var _warnings: List<com.selmetec.youla.fragment.StorePage.Warning>? = null
      // Each index follows the order of RESPONSE_NAMES, so index 4 is "errorCnt"; any other result
      // from selectName ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _actions =
              StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _errorCnt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _maxBlockCnt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so that the element adapter can rewind; list() reads
          // the array, and nullable() turns a JSON null into a null list.
          6 -> _errorsNullable =
              ErrorsNullable.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _warnings = Warning.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For the input {"id":"1","title":"T"} the type check fails and missingField throws; if type
      // is also present, actions, both counts and both lists stay null.
      return com.selmetec.youla.fragment.StorePage(
        id = _id ?: missingField(reader, "id"),
        title = _title ?: missingField(reader, "title"),
        type = _type ?: missingField(reader, "type"),
        actions = _actions,
        errorCnt = _errorCnt,
        maxBlockCnt = _maxBlockCnt,
        errorsNullable = _errorsNullable,
        warnings = _warnings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StorePage
    ) {
      // Every field is written, nulls included, in the same order as RESPONSE_NAMES, so an absent
      // value comes out as an explicit null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("actions")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.actions)
      writer.name("errorCnt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.errorCnt)
      writer.name("maxBlockCnt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxBlockCnt)
      writer.name("errorsNullable")
      ErrorsNullable.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errorsNullable)
      writer.name("warnings")
      Warning.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.warnings)
    }
  }

  /**
   * Uses the same two-pass scheme as ErrorsNullable, pairing __typename with the fields of
   * StoreEditPageWarning read from the same object.
   */
  object Warning : Adapter<com.selmetec.youla.fragment.StorePage.Warning> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.selmetec.youla.fragment.StorePage.Warning {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the nested warning adapter would begin where the loop stopped and find
      // no fields left to read.
      reader.rewind()
      val storeEditPageWarning =
          StoreEditPageWarningImpl_ResponseAdapter.StoreEditPageWarning.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.StorePage.Warning(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeEditPageWarning = storeEditPageWarning
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StorePage.Warning
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StoreEditPageWarningImpl_ResponseAdapter.StoreEditPageWarning.toJson(writer, customScalarAdapters, value.storeEditPageWarning)
    }
  }
}
