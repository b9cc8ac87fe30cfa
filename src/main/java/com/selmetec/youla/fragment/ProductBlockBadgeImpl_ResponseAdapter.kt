/*
 * Reads and writes the polymorphic badge fragment. fromJson first scans for __typename. Then, for
 * each badge kind whose type condition matches that name, it rewinds the reader and lets that
 * kind's own adapter reparse the same object; kinds that do not match stay null. toJson mirrors
 * this by writing __typename and then delegating to the adapter of every non-null kind, all into
 * one object the caller has opened.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object ProductBlockBadgeImpl_ResponseAdapter {
  object ProductBlockBadge : Adapter<com.selmetec.youla.fragment.ProductBlockBadge> {
    /**
     * Only __typename is selected here; the other fields are read by the sub-adapters after a
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductBlockBadge {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a typename no type condition can be evaluated, so decoding stops with an exception
      // instead of returning empty slots.
      val typename = __typename ?: throw IllegalStateException("__typename was not found")
      var textBadge: com.selmetec.youla.fragment.ProductBlockTextBadge? = null
      // True when typename satisfies the BlockTextBadge condition, taking the adapters' false
      // variables and deferred identifiers into account; for example, typename
      // "BlockDeliveryBadge" leaves textBadge null.
      if (possibleTypes("BlockTextBadge").evaluate(customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The scan above moved the reader past __typename, so it returns to the object's start
        // before the sub-adapter reads its fields.
        reader.rewind()
        textBadge = ProductBlockTextBadgeImpl_ResponseAdapter.ProductBlockTextBadge.fromJson(reader,
            customScalarAdapters)
      }

      var deliveryBadge: com.selmetec.youla.fragment.ProductBlockDeliveryBadge? = null
      if (possibleTypes("BlockDeliveryBadge").evaluate(customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        deliveryBadge =
            ProductBlockDeliveryBadgeImpl_ResponseAdapter.ProductBlockDeliveryBadge.fromJson(reader,
            customScalarAdapters)
      }

      var discountBadge: com.selmetec.youla.fragment.ProductBlockDiscountBadge? = null
      if (possibleTypes("BlockDiscountBadge").evaluate(customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        discountBadge =
            ProductBlockDiscountBadgeImpl_ResponseAdapter.ProductBlockDiscountBadge.fromJson(reader,
            customScalarAdapters)
      }

      return com.selmetec.youla.fragment.ProductBlockBadge(
        __typename = typename,
        productBlockTextBadge = textBadge,
        productBlockDeliveryBadge = deliveryBadge,
        productBlockDiscountBadge = discountBadge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductBlockBadge
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Sub-adapters write their fields without opening an object of their own, so they share the
      // object that already holds __typename.
      if (value.productBlockTextBadge != null) {
        ProductBlockTextBadgeImpl_ResponseAdapter.ProductBlockTextBadge.toJson(writer,
            customScalarAdapters, value.productBlockTextBadge)
      }
      if (value.productBlockDeliveryBadge != null) {
        ProductBlockDeliveryBadgeImpl_ResponseAdapter.ProductBlockDeliveryBadge.toJson(writer,
            customScalarAdapters, value.productBlockDeliveryBadge)
      }
      if (value.productBlockDiscountBadge != null) {
        ProductBlockDiscountBadgeImpl_ResponseAdapter.ProductBlockDiscountBadge.toJson(writer,
            customScalarAdapters, value.productBlockDiscountBadge)
      }
    }
  }
}
