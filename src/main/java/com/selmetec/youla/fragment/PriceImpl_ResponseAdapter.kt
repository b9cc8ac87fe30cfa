/*
 * Converts Price to and from a single JSON field named price, read and written inside an object
 * the caller manages. fromJson keeps reading while selectName returns 0 and then requires that a
 * value was seen. toJson writes only the price pair.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PriceImpl_ResponseAdapter {
  object Price : Adapter<com.selmetec.youla.fragment.Price> {
    val RESPONSE_NAMES: List<String> = listOf("price")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.Price {
      var price: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If price appears more than once, the last value read replaces the earlier ones.
          0 -> price = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With no price key read, missingField throws instead of the value defaulting to zero.
      return com.selmetec.youla.fragment.Price(
        price = price ?: missingField(reader, "price")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Price
    ) {
      writer.name("price")
      IntAdapter.toJson(writer, customScalarAdapters, value.price)
    }
  }
}
