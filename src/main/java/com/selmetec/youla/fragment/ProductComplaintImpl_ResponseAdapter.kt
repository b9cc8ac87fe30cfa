/*
 * Converts complaint fragment JSON to ProductComplaint objects and back. The outer adapter reads
 * id and a list of buttons, passing each to the Button adapter, which captures __typename and then
 * rewinds so the block-button fragment adapter parses the whole object. Unlike buyer button
 * groups, every button here always carries a block button.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

// @formatter:off

object ProductComplaintImpl_ResponseAdapter {
  object ProductComplaint : Adapter<com.selmetec.youla.fragment.ProductComplaint> {
    val RESPONSE_NAMES = listOf<String>(
      "id",
      "buttons"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductComplaint {
      var _id: String? = null
      var _buttons: List<com.selmetec.youla.fragment.ProductComplaint.Button>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each button object so Button.fromJson can rewind() over it.
          1 -> _buttons =
              Button.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so both values are non-null when the constructor runs.
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_buttons == null) {
        missingField(reader, "buttons")
      }
      return com.selmetec.youla.fragment.ProductComplaint(_id, _buttons)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductComplaint
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("buttons")
      Button.obj(true).list().toJson(writer, customScalarAdapters, value.buttons)
    }
  }

  object Button : Adapter<com.selmetec.youla.fragment.ProductComplaint.Button> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductComplaint.Button {
      var _productBlockButton: ProductBlockButton? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds whatever the typename is: the block-button adapter reads the object from its
      // start, and its result is required.
      reader.rewind()
      _productBlockButton =
          ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.fromJson(reader,
          customScalarAdapters)
      // This check runs only after the block button is parsed, so an error in that parse surfaces
      // before a missing __typename would.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.ProductComplaint.Button(__typename, _productBlockButton)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductComplaint.Button
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Block-button fields go into the same object right after __typename, not under a field
      // name.
      ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.toJson(writer, customScalarAdapters,
          value.productBlockButton)
    }
  }
}
