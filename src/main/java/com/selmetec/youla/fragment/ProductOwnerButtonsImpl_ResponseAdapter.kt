/*
 * Converts ProductOwnerButtons to and from JSON, with one adapter for the outer object and one for
 * each button. The outer fromJson reads id and buttons, passing each array element to Button.
 * Button reads only __typename, rewinds the same object and lets the ProductBlockButton adapter
 * read it again. toJson mirrors this, so each button is one JSON object.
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

object ProductOwnerButtonsImpl_ResponseAdapter {
  object ProductOwnerButtons : Adapter<com.selmetec.youla.fragment.ProductOwnerButtons> {
    /**
     * The position of each name is what selectName returns, so this list must stay in step with
     * the when branches: 0 is id, 1 is buttons.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "buttons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductOwnerButtons {
      var id: String? = null
      var buttons: List<com.selmetec.youla.fragment.ProductOwnerButtons.Button>? = null
      loop@ while (true) {
        // The loop stops when selectName returns an index outside this list, so any field that
        // never appears is still null afterwards.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so Button.fromJson can rewind it, and list() applies
          // that to every array entry in order.
          1 -> buttons = Button.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so a response without id or without buttons fails here.
      return com.selmetec.youla.fragment.ProductOwnerButtons(
          id = id ?: missingField(reader, "id"),
          buttons = buttons ?: missingField(reader, "buttons")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductOwnerButtons
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("buttons")
      Button.obj(true).list().toJson(writer, customScalarAdapters, value.buttons)
    }
  }

  object Button : Adapter<com.selmetec.youla.fragment.ProductOwnerButtons.Button> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductOwnerButtons.Button {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Goes back to the start of the buffered button object so the ProductBlockButton adapter
      // sees all of its fields, __typename included.
      reader.rewind()
      val productBlockButton = ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.ProductOwnerButtons.Button(
          __typename = __typename ?: missingField(reader, "__typename"),
          productBlockButton = productBlockButton
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductOwnerButtons.Button
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // There is no writer.name before this call because the ProductBlockButton fields go into the
      // same object, after __typename.
      ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.toJson(writer, customScalarAdapters, value.productBlockButton)
    }
  }
}
