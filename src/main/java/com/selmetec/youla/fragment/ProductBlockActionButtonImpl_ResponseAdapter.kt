/*
 * Converts the ProductBlockActionButton fragment to and from JSON. The button adapter reads style,
 * title and action, and hands action to the Action adapter through a buffered obj(true) wrapper.
 * The Action adapter reads __typename, rewinds to the start of the same object and passes it to
 * the ProductBlockAction fragment adapter, so the nested fragment reads from the same keys.
 * Writing mirrors this by putting the fragment's fields in the same JSON object as __typename.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.BlockButtonStyle
import com.selmetec.youla.type.adapter.BlockButtonStyle_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ProductBlockActionButtonImpl_ResponseAdapter {
  object ProductBlockActionButton : Adapter<com.selmetec.youla.fragment.ProductBlockActionButton> {
    val RESPONSE_NAMES: List<String> = listOf("style", "title", "action")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductBlockActionButton {
      var style: BlockButtonStyle? = null
      var title: String? = null
      var action: com.selmetec.youla.fragment.ProductBlockActionButton.Action? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> style = BlockButtonStyle_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the action object so that the rewind inside Action.fromJson has a
          // copy to return to.
          2 -> action = Action.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required, and any one that is absent makes missingField fail the
      // read.
      return com.selmetec.youla.fragment.ProductBlockActionButton(
          style = style ?: missingField(reader, "style"),
          title = title ?: missingField(reader, "title"),
          action = action ?: missingField(reader, "action")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductBlockActionButton
    ) {
      writer.name("style")
      BlockButtonStyle_ResponseAdapter.toJson(writer, customScalarAdapters, value.style)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("action")
      Action.obj(true).toJson(writer, customScalarAdapters, value.action)
    }
  }

  object Action : Adapter<com.selmetec.youla.fragment.ProductBlockActionButton.Action> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductBlockActionButton.Action {
      var __typename: String? = null
      loop@ while (true) {
        // Only __typename is matched here. The loop stops once selectName yields no index in
        // RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // The nested adapter reads from the rewound position. So __typename must be read before this
      // call, and the fragment's fields are taken from the same object.
      val productBlockAction = ProductBlockActionImpl_ResponseAdapter.ProductBlockAction.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.ProductBlockActionButton.Action(
          __typename = __typename ?: missingField(reader, "__typename"),
          productBlockAction = productBlockAction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductBlockActionButton.Action
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name precedes this call, so the fragment writes its fields into the current
      // object beside __typename rather than under a key of its own.
      ProductBlockActionImpl_ResponseAdapter.ProductBlockAction.toJson(writer,
          customScalarAdapters, value.productBlockAction)
    }
  }
}
