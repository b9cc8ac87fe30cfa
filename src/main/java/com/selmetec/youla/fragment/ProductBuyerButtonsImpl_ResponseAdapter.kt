/*
 * Converts buyer-button fragment JSON to ProductBuyerButtons objects and back. The outer adapter
 * reads the scalar fields and hands each buttonGroups element to the ButtonGroup adapter. That
 * adapter reads __typename first, then rewinds so a single- or double-button fragment adapter
 * parses the same object again. Writing follows the same path, with fragment fields written into
 * each group's own object.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

// @formatter:off

object ProductBuyerButtonsImpl_ResponseAdapter {
  object ProductBuyerButtons : Adapter<com.selmetec.youla.fragment.ProductBuyerButtons> {
    /**
     * selectName returns an index into this list, and that index is the branch number in fromJson,
     * so this order and the when branches must stay in step.
     */
    val RESPONSE_NAMES = listOf<String>(
      "id",
      "buttonGroups",
      "tooltipText",
      "description"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductBuyerButtons {
      var _id: String? = null
      var _buttonGroups: List<com.selmetec.youla.fragment.ProductBuyerButtons.ButtonGroup>? = null
      var _tooltipText: String? = null
      var _description: String? = null
      // Reads keys until selectName gives a value outside 0..3, which ends the loop; a key seen
      // twice overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so ButtonGroup.fromJson can call rewind() and read the
          // same object twice.
          1 -> _buttonGroups =
              ButtonGroup.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> _tooltipText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so after these checks the three required values are non-null; only
      // tooltipText may stay null.
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_buttonGroups == null) {
        missingField(reader, "buttonGroups")
      }
      if (_description == null) {
        missingField(reader, "description")
      }
      return com.selmetec.youla.fragment.ProductBuyerButtons(
        _id, _buttonGroups, _tooltipText, _description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductBuyerButtons
    ) {
      // Fields are written in RESPONSE_NAMES order; a null tooltipText still goes through
      // NullableStringAdapter instead of being omitted.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("buttonGroups")
      ButtonGroup.obj(true).list().toJson(writer, customScalarAdapters,
          value.buttonGroups)
      writer.name("tooltipText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tooltipText)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object ButtonGroup : Adapter<com.selmetec.youla.fragment.ProductBuyerButtons.ButtonGroup> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    /**
     * Only __typename is matched on this first pass; the fragment adapters re-read the whole
     * object after rewind().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductBuyerButtons.ButtonGroup {
      var _productGroupSingleButton: ProductGroupSingleButton? = null
      var _productGroupDoubleButton: ProductGroupDoubleButton? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename neither block can be chosen, so this fails with IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Example: __typename "BlockGroupDoubleButton" fails this check and passes the next, so only
      // productGroupDoubleButton is filled; a typename matching neither leaves both null.
      if (possibleTypes("BlockGroupSingleButton").evaluate(
            customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Returns the reader to the start of this object so the fragment adapter sees all its
        // fields, __typename included.
        reader.rewind()
        _productGroupSingleButton =
            ProductGroupSingleButtonImpl_ResponseAdapter.ProductGroupSingleButton.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("BlockGroupDoubleButton").evaluate(
            customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _productGroupDoubleButton =
            ProductGroupDoubleButtonImpl_ResponseAdapter.ProductGroupDoubleButton.fromJson(reader,
            customScalarAdapters)
      }
      return com.selmetec.youla.fragment.ProductBuyerButtons.ButtonGroup(__typename,
          _productGroupSingleButton, _productGroupDoubleButton)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductBuyerButtons.ButtonGroup
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null block writes its fields straight into the current object after __typename,
      // with no field name of its own.
      if (value.productGroupSingleButton != null) {
        ProductGroupSingleButtonImpl_ResponseAdapter.ProductGroupSingleButton.toJson(writer,
            customScalarAdapters, value.productGroupSingleButton)
      }
      if (value.productGroupDoubleButton != null) {
        ProductGroupDoubleButtonImpl_ResponseAdapter.ProductGroupDoubleButton.toJson(writer,
            customScalarAdapters, value.productGroupDoubleButton)
      }
    }
  }
}
