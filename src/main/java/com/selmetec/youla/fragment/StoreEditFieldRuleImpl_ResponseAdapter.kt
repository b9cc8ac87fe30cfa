/*
 * Converts the StoreEditFieldRule fragment between JSON and Kotlin objects, with one adapter
 * object for each nested type. The top-level adapter reads type, errorText and errorUrl as
 * required strings and passes the optional params object to the Params adapter. Params reads
 * __typename first. For each of three concrete type names that matches, it rewinds the reader and
 * parses the same object again with the matching inline-fragment adapter, which reads a single
 * nullable integer named value. Writing mirrors reading, and only the non-null inline fragments
 * are written into params.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object StoreEditFieldRuleImpl_ResponseAdapter {

  object StoreEditFieldRule : Adapter<com.selmetec.youla.fragment.StoreEditFieldRule> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * below match on, so reordering this list without the branches would store values in the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "errorText",
      "errorUrl",
      "params"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreEditFieldRule {
      var _type: String? = null
      var _errorText: String? = null
      var _errorUrl: String? = null
      var _params: com.selmetec.youla.fragment.StoreEditFieldRule.Params? = null
      // Keys are consumed until selectName returns an index outside 0..3, which breaks the loop;
      // fields can arrive in any order because each branch only assigns its own variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _errorText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _errorUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that Params can call rewind on it, and
          // nullable() turns a JSON null into a null params instead of an error.
          3 -> _params =
              Params.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws if a required string was never read, while params is allowed to stay
      // null when the key was absent or null.
      return com.selmetec.youla.fragment.StoreEditFieldRule(
        type = _type ?: missingField(reader, "type"),
      errorText = _errorText ?: missingField(reader, "errorText"),
      errorUrl = _errorUrl ?: missingField(reader, "errorUrl"),
      params = _params
      )
    }

    /**
     * Writes only names and values and does not open or close the JSON object itself, matching
     * fromJson, which reads fields of an object it did not open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreEditFieldRule
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("errorText")
      StringAdapter.toJson(writer, customScalarAdapters, value.errorText)
      writer.name("errorUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.errorUrl)
      writer.name("params")
      Params.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.params)
    }
  }

  /**
   * Builds Params in two passes over one buffered object: first __typename, then each matching
   * inline fragment's fields.
   */
  object Params : Adapter<com.selmetec.youla.fragment.StoreEditFieldRule.Params> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreEditFieldRule.Params {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no inline fragment can be chosen, so parsing fails here rather than
      // returning an empty Params.
      val __typename_ = __typename ?: throw
          IllegalStateException("__typename was not found")

      // check if __typename is StoreFieldRuleParamsMinLength
      val onStoreFieldRuleParamsMinLength = if (possibleTypes("StoreFieldRuleParamsMinLength").evaluate(
        customScalarAdapters.falseVariables,
        __typename_,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding returns to the start of the buffered object so the fragment adapter can find
        // value even though the typename loop has already moved past it. For example,
        // {"__typename":"StoreFieldRuleParamsMaxLength","value":50} passes only the second check
        // and yields onStoreFieldRuleParamsMaxLength with value 50.
        reader.rewind()
        OnStoreFieldRuleParamsMinLength.fromJson(reader, customScalarAdapters)
      } else null

      // check if __typename is StoreFieldRuleParamsMaxLength
      val onStoreFieldRuleParamsMaxLength = if (possibleTypes("StoreFieldRuleParamsMaxLength").evaluate(
        customScalarAdapters.falseVariables,
        __typename_,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        OnStoreFieldRuleParamsMaxLength.fromJson(reader, customScalarAdapters)
      } else null

      // check if __typename is StoreFieldRuleArrMaxLength
      val onStoreFieldRuleArrMaxLength = if (possibleTypes("StoreFieldRuleArrMaxLength").evaluate(
        customScalarAdapters.falseVariables,
        __typename_,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        OnStoreFieldRuleArrMaxLength.fromJson(reader, customScalarAdapters)
      } else null

      // An unrecognised __typename leaves all three fragments null, so only the type name is kept.
      return com.selmetec.youla.fragment.StoreEditFieldRule.Params(
        __typename = __typename_,
      onStoreFieldRuleParamsMinLength = onStoreFieldRuleParamsMinLength,
      onStoreFieldRuleParamsMaxLength = onStoreFieldRuleParamsMaxLength,
      onStoreFieldRuleArrMaxLength = onStoreFieldRuleArrMaxLength
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreEditFieldRule.Params
    ) {
      // __typename goes first, then the fields of each non-null fragment are written into the same
      // object, so the output has the flat shape that fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onStoreFieldRuleParamsMinLength?.let {
        OnStoreFieldRuleParamsMinLength.toJson(writer, customScalarAdapters, it)
      }
      value.onStoreFieldRuleParamsMaxLength?.let {
        OnStoreFieldRuleParamsMaxLength.toJson(writer, customScalarAdapters, it)
      }
      value.onStoreFieldRuleArrMaxLength?.let {
        OnStoreFieldRuleArrMaxLength.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Reads the value of a StoreFieldRuleParamsMinLength params object; a missing or null value
   * gives null instead of the error that a missing required string gives.
   */
  object OnStoreFieldRuleParamsMinLength : Adapter<com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleParamsMinLength> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleParamsMinLength {
      var _value: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null here, so value stays nullable end to end.
          0 -> _value = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleParamsMinLength(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleParamsMinLength
    ) {
      writer.name("value")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same shape as the min-length adapter, but it is selected for StoreFieldRuleParamsMaxLength.
   */
  object OnStoreFieldRuleParamsMaxLength : Adapter<com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleParamsMaxLength> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleParamsMaxLength {
      var _value: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleParamsMaxLength(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleParamsMaxLength
    ) {
      writer.name("value")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same shape again, selected for StoreFieldRuleArrMaxLength.
   */
  object OnStoreFieldRuleArrMaxLength : Adapter<com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleArrMaxLength> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleArrMaxLength {
      var _value: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleArrMaxLength(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreEditFieldRule.OnStoreFieldRuleArrMaxLength
    ) {
      writer.name("value")
      // A null value is written as JSON null, so round-tripping preserves the absence of a limit.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
