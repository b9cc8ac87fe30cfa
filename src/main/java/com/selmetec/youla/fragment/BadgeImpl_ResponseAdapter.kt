/*
 * Converts the Badge fragment between JSON and its Kotlin object through Apollo's Adapter
 * interface. fromJson fills three nullable strings from the keys the reader selects, and toJson
 * writes the same three keys back in a fixed order. Neither method opens or closes the JSON
 * object, so the caller must position the reader inside the object or wrap the adapter, for
 * example with obj().
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BadgeImpl_ResponseAdapter {
  object Badge : Adapter<com.selmetec.youla.fragment.Badge> {
    /**
     * Key order matters: selectName returns an index into this list, and the when branches map 0,
     * 1 and 2 to title, colorBackground and colorText.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "colorBackground", "colorText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.Badge {
      var title: String? = null
      var colorBackground: String? = null
      var colorText: String? = null
      // Reads keys until selectName gives an index outside the list. A repeated key overwrites the
      // earlier value, and an absent key leaves its field null, so an empty object yields a badge
      // with all three fields null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> colorBackground = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> colorText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.selmetec.youla.fragment.Badge(
        title = title,
        colorBackground = colorBackground,
        colorText = colorText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.Badge
    ) {
      // Null fields are still written, as explicit JSON nulls through NullableStringAdapter, so
      // the output always carries all three keys.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("colorBackground")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorBackground)
      writer.name("colorText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorText)
    }
  }
}
