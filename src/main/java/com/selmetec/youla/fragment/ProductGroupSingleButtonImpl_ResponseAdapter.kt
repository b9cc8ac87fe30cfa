/*
 * Converts the button group fragment between JSON and its data classes. The outer adapter reads
 * the "button" field through a buffered wrapper of the Button adapter. That adapter takes
 * __typename and then replays the same object for the ProductBlockButton adapter. Writing mirrors
 * this, putting both parts into one JSON object.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ProductGroupSingleButtonImpl_ResponseAdapter {
  object Button : Adapter<com.selmetec.youla.fragment.ProductGroupSingleButton.Button> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.selmetec.youla.fragment.ProductGroupSingleButton.Button {
      // Stays null until the field is seen; if __typename never appears, missingField raises an
      // error instead of an object being built.
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter read the same object again from its start; this relies
      // on the reader being buffered, which obj(true) in the outer adapter provides.
      reader.rewind()
      val productBlockButton = ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.fromJson(reader, customScalarAdapters)

      return com.selmetec.youla.fragment.ProductGroupSingleButton.Button(
        __typename = __typename ?: missingField(reader, "__typename"),
        productBlockButton = productBlockButton
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductGroupSingleButton.Button
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object as __typename, not under a nested
      // name.
      ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.toJson(writer, customScalarAdapters, value.productBlockButton)
    }
  }

  object ProductGroupSingleButton : Adapter<com.selmetec.youla.fragment.ProductGroupSingleButton> {
    val RESPONSE_NAMES: List<String> = listOf(
      "button"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.selmetec.youla.fragment.ProductGroupSingleButton {
      var button: com.selmetec.youla.fragment.ProductGroupSingleButton.Button? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> button = Button.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.ProductGroupSingleButton(
        button = button ?: missingField(reader, "button")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductGroupSingleButton
    ) {
      writer.name("button")
      // Uses the same buffered wrapper as reading, which opens and closes the JSON object around
      // the Button fields.
      Button.obj(true).toJson(writer, customScalarAdapters, value.button)
    }
  }
}
