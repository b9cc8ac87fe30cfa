/*
 * Converts the double-button fragment between JSON and its data classes. The top adapter reads the
 * first and second objects through obj(true), which buffers each one so it can be read twice.
 * First and Second each pick out __typename, rewind to the start of the object and hand the whole
 * object to the ProductBlockButton adapter. When writing, __typename and the button's fields go
 * into one shared object. First and Second differ only in the type they build.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ProductGroupDoubleButtonImpl_ResponseAdapter {
  object ProductGroupDoubleButton : Adapter<com.selmetec.youla.fragment.ProductGroupDoubleButton> {
    /**
     * The branch numbers in fromJson follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "first",
      "second"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductGroupDoubleButton {
      var first: com.selmetec.youla.fragment.ProductGroupDoubleButton.First? = null
      var second: com.selmetec.youla.fragment.ProductGroupDoubleButton.Second? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed here rather than plain obj(), because the nested adapters call
          // rewind, which relies on the buffered reader that obj(true) provides.
          0 -> first = First.obj(true).fromJson(reader, customScalarAdapters)
          1 -> second = Second.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both buttons are required; a missing one ends in missingField.
      return com.selmetec.youla.fragment.ProductGroupDoubleButton(
        first = first ?: missingField(reader, "first"),
        second = second ?: missingField(reader, "second")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductGroupDoubleButton
    ) {
      writer.name("first")
      First.obj(true).toJson(writer, customScalarAdapters, value.first)
      writer.name("second")
      Second.obj(true).toJson(writer, customScalarAdapters, value.second)
    }
  }

  object First : Adapter<com.selmetec.youla.fragment.ProductGroupDoubleButton.First> {
    /**
     * Only __typename is matched here; the remaining keys of the object are read by
     * ProductBlockButton after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductGroupDoubleButton.First {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object so the fragment adapter sees all of its
      // keys, including those passed over above; without this, ProductBlockButton would start
      // where the loop stopped.
      reader.rewind()
      val productBlockButton = ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the button has been parsed, so a missing __typename fails
      // after ProductBlockButton has already read the object.
      return com.selmetec.youla.fragment.ProductGroupDoubleButton.First(
        __typename = __typename ?: missingField(reader, "__typename"),
        productBlockButton = productBlockButton
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductGroupDoubleButton.First
    ) {
      // There is no beginObject here: __typename and the button's fields are written into the
      // single object that obj(true) opened in the parent toJson.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.toJson(writer, customScalarAdapters,
          value.productBlockButton)
    }
  }

  object Second : Adapter<com.selmetec.youla.fragment.ProductGroupDoubleButton.Second> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductGroupDoubleButton.Second {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in First, rewinding lets ProductBlockButton read this object again from its first key.
      reader.rewind()
      val productBlockButton = ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.ProductGroupDoubleButton.Second(
        __typename = __typename ?: missingField(reader, "__typename"),
        productBlockButton = productBlockButton
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductGroupDoubleButton.Second
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The button's fields follow __typename in the same object, so the written shape matches
      // what fromJson reads back.
      ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.toJson(writer, customScalarAdapters,
          value.productBlockButton)
    }
  }
}
