/*
 * Parses and serializes the ProductModeration fragment and its nested rule and button objects. The
 * top-level adapter reads response fields by name and hands rule to the Rule adapter and button to
 * the Button adapter, each wrapped so that a JSON null becomes a Kotlin null. Button reads its
 * __typename, rewinds the buffered reader and parses the same object again through the
 * ProductBlockButton adapter. Writing emits the fields in the same order that reading expects.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductModerationImpl_ResponseAdapter {
  object ProductModeration : Adapter<com.selmetec.youla.fragment.ProductModeration> {
    /**
     * Positions here match the when branches below: 0 is id, 1 is description, 2 is rule and 3 is
     * button.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "description", "rule", "button")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductModeration {
      var id: String? = null
      var description: String? = null
      var rule: com.selmetec.youla.fragment.ProductModeration.Rule? = null
      var button: com.selmetec.youla.fragment.ProductModeration.Button? = null

      // Fields may arrive in any order, and the loop ends once selectName returns an index outside
      // the listed names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> rule = Rule.obj().nullable().fromJson(reader, customScalarAdapters)
          // Passing true buffers the button object, which Button.fromJson relies on because it
          // calls reader.rewind() to read that object a second time.
          3 -> button = Button.obj(
                true
              ).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and description are required, so missingField raises an error when either is absent;
      // rule and button stay null if the response lacks them.
      return com.selmetec.youla.fragment.ProductModeration(
        id = id ?: missingField(reader, "id"),
        description = description ?: missingField(reader, "description"),
        rule = rule,
        button = button
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductModeration
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("rule")
      Rule.obj().nullable().toJson(writer, customScalarAdapters, value.rule)
      writer.name("button")
      // The nullable wrapper writes a null button as JSON null.
      Button.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.button)
    }
  }

  object Rule : Adapter<com.selmetec.youla.fragment.ProductModeration.Rule> {
    val RESPONSE_NAMES: List<String> = listOf("text", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductModeration.Rule {
      var text: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.selmetec.youla.fragment.ProductModeration.Rule(
        text = text ?: missingField(reader, "text"),
        url = url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductModeration.Rule
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Button : Adapter<com.selmetec.youla.fragment.ProductModeration.Button> {
    /**
     * Only __typename is read by name here; the button's other fields are left for the
     * ProductBlockButton adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductModeration.Button {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns the reader to the start of the button object, so the fragment adapter sees every
      // field, including those the loop above passed over.
      reader.rewind()
      val productBlockButton =
          ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.fromJson(reader,
          customScalarAdapters)

      return com.selmetec.youla.fragment.ProductModeration.Button(
        __typename = __typename ?: missingField(reader, "__typename"),
        productBlockButton = productBlockButton
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductModeration.Button
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same JSON object right after __typename, so the
      // output is one flat object rather than a nested one.
      ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.toJson(writer,
          customScalarAdapters, value.productBlockButton)
    }
  }
}
