/*
 * Converts the ProductBlockDeliveryBadge fragment between Apollo JSON and its data class. fromJson
 * reads names in the order of RESPONSE_NAMES into a local variable and then builds the object.
 * toJson writes the same single field back.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductBlockDeliveryBadgeImpl_ResponseAdapter {
  object ProductBlockDeliveryBadge : Adapter<com.selmetec.youla.fragment.ProductBlockDeliveryBadge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductBlockDeliveryBadge {
      var __title: String? = null
      loop@ while (true) {
        // selectName gives the index of the current name in RESPONSE_NAMES, and any other result
        // ends the loop, so a title that never appears stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.selmetec.youla.fragment.ProductBlockDeliveryBadge(
        title = __title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductBlockDeliveryBadge
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "title"
    )}
}
