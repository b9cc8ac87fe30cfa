/*
 * Parses and writes the JSON of the ProductOrder fragment with Apollo adapters, one adapter object
 * per nesting level. ProductOrder.fromJson reads its keys in any order and hands productCardOrder
 * to ProductCardOrder and button to Button, then builds the data class once the object ends.
 * Button reads its object twice: first for __typename, then from the start for the
 * ProductBlockButton fragment, so its reader must be buffered. toJson walks the same fields in a
 * fixed order.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductOrderStatusStyle
import com.selmetec.youla.type.ProductOrderType
import com.selmetec.youla.type.adapter.ProductOrderStatusStyle_ResponseAdapter
import com.selmetec.youla.type.adapter.ProductOrderType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductOrderImpl_ResponseAdapter {
  object ProductOrder : Adapter<com.selmetec.youla.fragment.ProductOrder> {
    /**
     * selectName returns an index into this list, so the branches in fromJson must match positions
     * 0, 1 and 2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "productCardOrder",
        "button"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductOrder {
      var id: String? = null
      var productCardOrder: com.selmetec.youla.fragment.ProductOrder.ProductCardOrder? = null
      var button: com.selmetec.youla.fragment.ProductOrder.Button? = null
      // Loops until selectName yields an index outside 0..2, which ends the object; a repeated key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productCardOrder = ProductCardOrder.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so Button.fromJson can rewind it; nullable()
          // passes a JSON null through as null.
          2 -> button = Button.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and productCardOrder are required, and missingField throws if either never appeared;
      // button may be absent, e.g. {"id":"7","productCardOrder":{...}} gives button = null.
      return com.selmetec.youla.fragment.ProductOrder(
        id = id ?: missingField(reader, "id"),
        productCardOrder = productCardOrder ?: missingField(reader, "productCardOrder"),
        button = button
      )
    }

    /**
     * Keys go out in RESPONSE_NAMES order; button is always written, as null when value.button is
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.ProductOrder) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("productCardOrder")
      ProductCardOrder.obj().toJson(writer, customScalarAdapters, value.productCardOrder)

      writer.name("button")
      Button.obj(true).nullable().toJson(writer, customScalarAdapters, value.button)
    }
  }

  object ProductCardOrder : Adapter<com.selmetec.youla.fragment.ProductOrder.ProductCardOrder> {
    /**
     * Indices 0..6 of this list map to the branches in fromJson, so inserting a name shifts every
     * later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "number",
        "type",
        "status",
        "statusText",
        "statusStyle",
        "statusDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductOrder.ProductCardOrder {
      var id: String? = null
      var number: Long? = null
      var type: ProductOrderType? = null
      var status: Int? = null
      var statusText: String? = null
      var statusStyle: ProductOrderStatusStyle? = null
      var statusDate: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // number is a custom scalar: its adapter is looked up in customScalarAdapters by the
          // Long type rather than taken from a built-in adapter.
          1 -> number = customScalarAdapters.responseAdapterFor<Long>(com.selmetec.youla.type.Long.type).fromJson(reader, customScalarAdapters)
          2 -> type = ProductOrderType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> status = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> statusText = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> statusStyle = ProductOrderStatusStyle_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> statusDate = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required; the first one still null here makes missingField throw, so a
      // reply missing only statusDate fails the whole parse.
      return com.selmetec.youla.fragment.ProductOrder.ProductCardOrder(
        id = id ?: missingField(reader, "id"),
        number = number ?: missingField(reader, "number"),
        type = type ?: missingField(reader, "type"),
        status = status ?: missingField(reader, "status"),
        statusText = statusText ?: missingField(reader, "statusText"),
        statusStyle = statusStyle ?: missingField(reader, "statusStyle"),
        statusDate = statusDate ?: missingField(reader, "statusDate")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.ProductOrder.ProductCardOrder) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("number")
      // Uses the same lookup as fromJson, so the registered Long adapter decides how number is
      // encoded.
      customScalarAdapters.responseAdapterFor<Long>(com.selmetec.youla.type.Long.type).toJson(writer, customScalarAdapters, value.number)

      writer.name("type")
      ProductOrderType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("status")
      IntAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("statusText")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusText)

      writer.name("statusStyle")
      ProductOrderStatusStyle_ResponseAdapter.toJson(writer, customScalarAdapters, value.statusStyle)

      writer.name("statusDate")
      IntAdapter.toJson(writer, customScalarAdapters, value.statusDate)
    }
  }

  object Button : Adapter<com.selmetec.youla.fragment.ProductOrder.Button> {
    /**
     * Only __typename is selected, so selectName skips every other key in the first pass; those
     * keys are read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductOrder.Button {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Works only because obj(true) in ProductOrder buffered this object; an unbuffered reader
      // cannot rewind.
      val productBlockButton = ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.ProductOrder.Button(
        __typename = __typename ?: missingField(reader, "__typename"),
        productBlockButton = productBlockButton
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.ProductOrder.Button) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields with no name() call of its own, into the object that already
      // holds __typename.
      ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.toJson(writer, customScalarAdapters, value.productBlockButton)
    }
  }
}
