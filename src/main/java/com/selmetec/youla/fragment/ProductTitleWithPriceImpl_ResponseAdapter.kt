/*
 * Converts the ProductTitleWithPrice fragment between JSON and Kotlin objects through Apollo
 * Adapter objects. The top-level adapter reads id, button, productCardPrice and title by name. It
 * hands the two nested objects to the Button and ProductCardPrice adapters, each wrapped with
 * obj(true). Each nested adapter reads only __typename, rewinds, and passes the same JSON object
 * to a separate fragment adapter, so one object fills both the wrapper and its embedded fragment.
 * On write, the fragment's fields go into that same object right after __typename.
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

public object ProductTitleWithPriceImpl_ResponseAdapter {
  public object ProductCardPrice :
      Adapter<com.selmetec.youla.fragment.ProductTitleWithPrice.ProductCardPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductTitleWithPrice.ProductCardPrice {
      var __typename: String? = null

      // selectName gives the index of the next matching name in RESPONSE_NAMES. Here only 0 is
      // handled, so any other result ends the scan.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of this object so the CardPrice adapter can read
      // its own fields from the beginning. This works because the parent reads the object through
      // obj(true), which buffers it. Without the rewind, the fragment would start past the fields
      // already read.
      reader.rewind()
      val cardPrice = CardPriceImpl_ResponseAdapter.CardPrice.fromJson(reader, customScalarAdapters)

      return com.selmetec.youla.fragment.ProductTitleWithPrice.ProductCardPrice(
        __typename = __typename ?: missingField(reader, "__typename"),
        cardPrice = cardPrice
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductTitleWithPrice.ProductCardPrice
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No writer.name call comes first, so the card price fields are written flat into the same
      // object as __typename rather than under a key of their own.
      CardPriceImpl_ResponseAdapter.CardPrice.toJson(writer, customScalarAdapters,
          value.cardPrice)
    }
  }

  public object Button : Adapter<com.selmetec.youla.fragment.ProductTitleWithPrice.Button> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductTitleWithPrice.Button {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in ProductCardPrice, so the button fragment adapter sees the whole buffered
      // object.
      reader.rewind()
      val productBlockButton =
          ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.fromJson(reader,
          customScalarAdapters)

      return com.selmetec.youla.fragment.ProductTitleWithPrice.Button(
        __typename = __typename ?: missingField(reader, "__typename"),
        productBlockButton = productBlockButton
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductTitleWithPrice.Button
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.toJson(writer, customScalarAdapters,
          value.productBlockButton)
    }
  }

  public object ProductTitleWithPrice : Adapter<com.selmetec.youla.fragment.ProductTitleWithPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "button", "productCardPrice", "title")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductTitleWithPrice {
      var id: String? = null
      var button: com.selmetec.youla.fragment.ProductTitleWithPrice.Button? = null
      var productCardPrice: com.selmetec.youla.fragment.ProductTitleWithPrice.ProductCardPrice? =
          null
      var title: String? = null

      // The label lets break leave the while loop from inside the when block.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null produce a null button. productCardPrice has no such
          // wrapper, so a null there is not accepted.
          1 -> button = Button.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> productCardPrice = ProductCardPrice.obj(true).fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent button stays null, while an absent id, productCardPrice or title raises through
      // missingField.
      return com.selmetec.youla.fragment.ProductTitleWithPrice(
        id = id ?: missingField(reader, "id"),
        button = button,
        productCardPrice = productCardPrice ?: missingField(reader, "productCardPrice"),
        title = title ?: missingField(reader, "title")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductTitleWithPrice
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("button")
      // When value.button is null, the nullable wrapper writes a JSON null instead of an object.
      Button.obj(true).nullable().toJson(writer, customScalarAdapters, value.button)

      writer.name("productCardPrice")
      ProductCardPrice.obj(true).toJson(writer, customScalarAdapters,
          value.productCardPrice)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
