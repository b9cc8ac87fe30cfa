/*
 * Converts a store edit field, together with its option and rule lists, between JSON and
 * StoreEditField. StoreEditField.fromJson reads the scalar keys directly and passes each element
 * of options and rules to Option or Rule. Those two adapters read __typename, rewind the same
 * element and let the matching fragment adapter read the rest of it. toJson mirrors this path,
 * writing each element's __typename and then the fragment's own fields into one flat JSON object.
 * Rewinding works only because the element adapters are wrapped with obj(true), which buffers each
 * element before it is parsed.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object StoreEditFieldImpl_ResponseAdapter {

  /**
   * Wraps one option as its __typename plus the StoreEditFieldOption fragment, both read from the
   * same JSON object.
   */
  object Option : Adapter<com.selmetec.youla.fragment.StoreEditField.Option> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreEditField.Option {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the current element so that the fragment adapter can
      // read its name and value from the same keys. Without the obj(true) buffering at the call
      // site, this step would not be possible.
      reader.rewind()
      val storeEditFieldOption = StoreEditFieldOptionImpl_ResponseAdapter.StoreEditFieldOption.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.StoreEditField.Option(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeEditFieldOption = storeEditFieldOption
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreEditField.Option) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its keys right after __typename, so both end up in one JSON object
      // rather than a nested one.
      StoreEditFieldOptionImpl_ResponseAdapter.StoreEditFieldOption.toJson(writer, customScalarAdapters, value.storeEditFieldOption)
    }
  }

  /**
   * Works like Option, but delegates to the StoreEditFieldRule fragment adapter.
   */
  object Rule : Adapter<com.selmetec.youla.fragment.StoreEditField.Rule> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreEditField.Rule {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val storeEditFieldRule = StoreEditFieldRuleImpl_ResponseAdapter.StoreEditFieldRule.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.StoreEditField.Rule(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeEditFieldRule = storeEditFieldRule
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreEditField.Rule) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreEditFieldRuleImpl_ResponseAdapter.StoreEditFieldRule.toJson(writer, customScalarAdapters, value.storeEditFieldRule)
    }
  }

  /**
   * hint and options may be absent or null; label, type, name, placeholder and rules are required.
   */
  object StoreEditField : Adapter<com.selmetec.youla.fragment.StoreEditField> {
    val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "type",
      "name",
      "hint",
      "placeholder",
      "options",
      "rules"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreEditField {
      var label: String? = null
      var type: String? = null
      var name: String? = null
      var hint: String? = null
      var placeholder: String? = null
      var options: List<com.selmetec.youla.fragment.StoreEditField.Option>? = null
      var rules: List<com.selmetec.youla.fragment.StoreEditField.Rule>? = null
      while (true) {
        // Each index follows RESPONSE_NAMES, so "options" yields 5 and "rules" yields 6. Any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> hint = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
          // options may be JSON null as a whole, but each of its elements must be an object parsed
          // through the buffered Option adapter.
          5 -> options = Option.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // rules has no nullable wrapper, so a JSON null here is not accepted, unlike options.
          6 -> rules = Rule.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only hint and options pass through unchecked; each other field throws through missingField
      // when it was not read.
      return com.selmetec.youla.fragment.StoreEditField(
        label = label ?: missingField(reader, "label"),
        type = type ?: missingField(reader, "type"),
        name = name ?: missingField(reader, "name"),
        hint = hint,
        placeholder = placeholder ?: missingField(reader, "placeholder"),
        options = options,
        rules = rules ?: missingField(reader, "rules")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreEditField) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("hint")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hint)
      writer.name("placeholder")
      StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
      writer.name("options")
      // The same wrapped adapters are used on output, so a null options list is written as JSON
      // null.
      Option.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.options)
      writer.name("rules")
      Rule.obj(true).list().toJson(writer, customScalarAdapters, value.rules)
    }
  }
}
