/*
 * Maps the CardPrice fragment and its nested Currency object to and from JSON. CardPrice.fromJson
 * walks the keys and resolves both Long amounts through the custom scalar adapter registered in
 * customScalarAdapters. It hands the currency object to the Currency adapter wrapped with obj(),
 * which adds the object's begin and end around the nested reads. toJson mirrors this in the fixed
 * order price, text, currency, discountPercent, originalPrice. Required fields still unset after
 * the loop fail through missingField.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.CurrencyType
import com.selmetec.youla.type.adapter.CurrencyType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CardPriceImpl_ResponseAdapter {
  object CardPrice : Adapter<com.selmetec.youla.fragment.CardPrice> {
    /**
     * Positions must match the when branches below: 0 price, 1 text, 2 currency, 3
     * discountPercent, 4 originalPrice.
     */
    val RESPONSE_NAMES: List<String> = listOf("price", "text", "currency", "discountPercent",
        "originalPrice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.CardPrice {
      var price: Long? = null
      var text: String? = null
      var currency: com.selmetec.youla.fragment.CardPrice.Currency? = null
      var discountPercent: Int? = null
      var originalPrice: Long? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // price is read with the adapter registered for the Long custom scalar type, so parsing
          // depends on that registration in customScalarAdapters. The plain, non-nullable adapter
          // is used because price is required.
          0 -> price = customScalarAdapters.responseAdapterFor<Long>(com.selmetec.youla.type.Long.type).fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // currency is a nested JSON object, so Currency is wrapped with obj() to consume the
          // object's opening and closing around its two fields.
          2 -> currency = Currency.obj().fromJson(reader, customScalarAdapters)
          3 -> discountPercent = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // originalPrice wraps the same scalar adapter with nullable(), so a JSON null becomes
          // Kotlin null rather than being passed to the scalar adapter.
          4 -> originalPrice =
              customScalarAdapters.responseAdapterFor<Long>(com.selmetec.youla.type.Long.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // price and currency are required: if either key never appeared, missingField fails the
      // parse. text, discountPercent and originalPrice simply stay null when absent.
      return com.selmetec.youla.fragment.CardPrice(
        price = price ?: missingField(reader, "price"),
        text = text,
        currency = currency ?: missingField(reader, "currency"),
        discountPercent = discountPercent,
        originalPrice = originalPrice
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.CardPrice
    ) {
      writer.name("price")
      customScalarAdapters.responseAdapterFor<Long>(com.selmetec.youla.type.Long.type).toJson(writer, customScalarAdapters, value.price)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("currency")
      // obj() writes the surrounding object braces, because the Currency adapter writes only its
      // two fields.
      Currency.obj().toJson(writer, customScalarAdapters, value.currency)
      writer.name("discountPercent")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.discountPercent)
      writer.name("originalPrice")
      // A null originalPrice is written as an explicit JSON null through the nullable() wrapper.
      customScalarAdapters.responseAdapterFor<Long>(com.selmetec.youla.type.Long.type).nullable().toJson(writer, customScalarAdapters, value.originalPrice)
    }
  }

  object Currency : Adapter<com.selmetec.youla.fragment.CardPrice.Currency> {
    val RESPONSE_NAMES: List<String> = listOf("text", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.CardPrice.Currency {
      var text: String? = null
      var type: CurrencyType? = null
      // Reads keys until selectName returns an index other than 0 or 1; a repeated key keeps its
      // last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = CurrencyType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both text and type are required, so a currency object holding only text and no type fails
      // here through missingField.
      return com.selmetec.youla.fragment.CardPrice.Currency(
        text = text ?: missingField(reader, "text"),
        type = type ?: missingField(reader, "type")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.CardPrice.Currency
    ) {
      // Writes only the two fields; the caller, here obj(), supplies the object braces.
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("type")
      CurrencyType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
