/*
 * Reads and writes the ProductFooterPrice fragment as JSON with one Apollo adapter per class. The
 * top adapter matches five keys by position, requiring cardPrice and description while bonuses,
 * descriptionType and button may be null or absent. cardPrice and button are read through buffered
 * adapters: their own adapters first pick out __typename, then rewind so the CardPrice or
 * ProductBlockButton fragment adapter reads the same object again. Writing mirrors this, placing
 * __typename before the fragment's fields in one object.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductPriceWidgetDescriptionType
import com.selmetec.youla.type.adapter.ProductPriceWidgetDescriptionType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductFooterPriceImpl_ResponseAdapter {
  object ProductFooterPrice : Adapter<com.selmetec.youla.fragment.ProductFooterPrice> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductFooterPrice {
      var cardPrice: com.selmetec.youla.fragment.ProductFooterPrice.CardPrice? = null
      var bonuses: String? = null
      var description: String? = null
      var descriptionType: ProductPriceWidgetDescriptionType? = null
      var button: com.selmetec.youla.fragment.ProductFooterPrice.Button? = null
      while (true) {
        when (reader.selectName(ProductFooterPrice.RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which CardPrice.fromJson needs for its rewind;
          // with no nullable() wrapper, unlike button, a null cardPrice is not mapped to Kotlin
          // null.
          0 -> cardPrice = CardPrice.obj(true).fromJson(reader, customScalarAdapters)
          1 -> bonuses = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into Kotlin null before the enum adapter is reached.
          3 -> descriptionType =
              ProductPriceWidgetDescriptionType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Buffered for Button's rewind and also nullable, so {"button": null} leaves button
          // null.
          4 -> button = Button.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only cardPrice and description throw through missingField when absent; a response holding
      // just those two keys still builds, with the other three null.
      return com.selmetec.youla.fragment.ProductFooterPrice(
        cardPrice = cardPrice ?: missingField(reader, "cardPrice"),
        bonuses = bonuses,
        description = description ?: missingField(reader, "description"),
        descriptionType = descriptionType,
        button = button
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductFooterPrice,
    ) {
      // Fields go out in RESPONSE_NAMES order, and null optionals are still written by name with a
      // JSON null value.
      writer.name("cardPrice")
      CardPrice.obj(true).toJson(writer, customScalarAdapters, value.cardPrice)
      writer.name("bonuses")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bonuses)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("descriptionType")
      ProductPriceWidgetDescriptionType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.descriptionType)
      writer.name("button")
      Button.obj(true).nullable().toJson(writer, customScalarAdapters, value.button)
    }

    val RESPONSE_NAMES: List<String> = listOf("cardPrice", "bonuses", "description",
        "descriptionType", "button")
  }

  object Button : Adapter<com.selmetec.youla.fragment.ProductFooterPrice.Button> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductFooterPrice.Button {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(Button.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered object lets the ProductBlockButton adapter read
      // every key again, __typename included; this relies on the parent reading button through
      // obj(true).
      reader.rewind()
      val productBlockButton =
          ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the second pass, so a missing one throws after the
      // fragment has been parsed.
      return com.selmetec.youla.fragment.ProductFooterPrice.Button(
        __typename = __typename ?: missingField(reader, "__typename"),
        productBlockButton = productBlockButton
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductFooterPrice.Button,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No beginObject or endObject here: the fragment's fields land in the object the obj wrapper
      // opened, right after __typename.
      ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.toJson(writer, customScalarAdapters,
          value.productBlockButton)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object CardPrice : Adapter<com.selmetec.youla.fragment.ProductFooterPrice.CardPrice> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductFooterPrice.CardPrice {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(CardPrice.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same two-pass read as Button: __typename first, then a rewind so
      // CardPriceImpl_ResponseAdapter parses the whole object.
      reader.rewind()
      val cardPrice = CardPriceImpl_ResponseAdapter.CardPrice.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.ProductFooterPrice.CardPrice(
        __typename = __typename ?: missingField(reader, "__typename"),
        cardPrice = cardPrice
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductFooterPrice.CardPrice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the fragment's fields to the object already holding __typename, matching the shape
      // fromJson reads.
      CardPriceImpl_ResponseAdapter.CardPrice.toJson(writer, customScalarAdapters,
          value.cardPrice)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
