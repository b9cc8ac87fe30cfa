/*
 * Decodes and encodes the button fragment. fromJson reads __typename and, only when it satisfies
 * the BlockActionButton condition, rewinds and hands the same object to the action-button adapter;
 * otherwise that field stays null. toJson writes __typename and then the action button's fields
 * into the object the caller has opened.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object ProductBlockButtonImpl_ResponseAdapter {
  object ProductBlockButton : Adapter<com.selmetec.youla.fragment.ProductBlockButton> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductBlockButton {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws, since the type condition below cannot be checked without it.
      val typename = __typename ?: throw IllegalStateException("__typename was not found")
      var actionButton: com.selmetec.youla.fragment.ProductBlockActionButton? = null
      if (possibleTypes("BlockActionButton").evaluate(customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has moved the reader past __typename, so it must restart at the object's
        // beginning.
        reader.rewind()
        actionButton =
            ProductBlockActionButtonImpl_ResponseAdapter.ProductBlockActionButton.fromJson(reader,
            customScalarAdapters)
      }

      return com.selmetec.youla.fragment.ProductBlockButton(
        __typename = typename,
        productBlockActionButton = actionButton
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductBlockButton
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null action button writes nothing further, so the output then holds only __typename.
      if (value.productBlockActionButton != null) {
        ProductBlockActionButtonImpl_ResponseAdapter.ProductBlockActionButton.toJson(writer,
            customScalarAdapters, value.productBlockActionButton)
      }
    }
  }
}
