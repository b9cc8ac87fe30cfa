/*
 * Converts the JSON of a product's auto-promotions to and from its Kotlin model. The outer adapter
 * reads the product id and a list whose elements go to the AutoPromotion adapter, which maps
 * status and type through the enum adapters of the type package. Both readers collect listed names
 * until none remains, then fail through missingField on any absent field. The writers emit names
 * in RESPONSE_NAMES order.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductAutoPromotionStatus
import com.selmetec.youla.type.ProductAutoPromotionType
import com.selmetec.youla.type.adapter.ProductAutoPromotionStatus_ResponseAdapter
import com.selmetec.youla.type.adapter.ProductAutoPromotionType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ProductAutoPromotionsImpl_ResponseAdapter {
  object ProductAutoPromotions : Adapter<com.selmetec.youla.fragment.ProductAutoPromotions> {

    /**
     * Indexes here match the when branches in fromJson. Keys absent from this list are skipped
     * while reading.
     */
    val RESPONSE_NAMES: List<String> = listOf("autoPromotions", "productId")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductAutoPromotions {
      var autoPromotions: List<com.selmetec.youla.fragment.ProductAutoPromotions.AutoPromotion>? = null
      var productId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough because AutoPromotion never rewinds. An empty array
          // gives an empty list, which passes the null check; for example,
          // {"autoPromotions":[],"productId":"p1"} builds a model with no promotions.
          0 -> autoPromotions = AutoPromotion.obj().list().fromJson(reader, customScalarAdapters)
          1 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Both fields are required. Because missingField does not return, a response lacking
            // productId fails instead of producing a model.
            if (autoPromotions == null) {
              missingField(reader, "autoPromotions")
            }
            if (productId == null) {
              missingField(reader, "productId")
            }
            return com.selmetec.youla.fragment.ProductAutoPromotions(autoPromotions, productId)
          }

        }
      }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.selmetec.youla.fragment.ProductAutoPromotions) {
      // No null handling is wrapped here, since both fields are non-null in the model.
      writer.name("autoPromotions")
      AutoPromotion.obj().list().toJson(writer, customScalarAdapters, value.autoPromotions)
      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }
  }

  object AutoPromotion : Adapter<com.selmetec.youla.fragment.ProductAutoPromotions.AutoPromotion> {

    val RESPONSE_NAMES: List<String> = listOf("status", "type")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductAutoPromotions.AutoPromotion {
      var status: ProductAutoPromotionStatus? = null
      var type: ProductAutoPromotionType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum value itself is decoded by ProductAutoPromotionStatus_ResponseAdapter; this
          // object only places it in the model.
          0 -> status = ProductAutoPromotionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ProductAutoPromotionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Neither status nor type may be absent, and either gap stops the reading of the whole
            // autoPromotions list.
            if (status == null) {
              missingField(reader, "status")
            }
            if (type == null) {
              missingField(reader, "type")
            }
            return com.selmetec.youla.fragment.ProductAutoPromotions.AutoPromotion(status, type)
          }

        }
      }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.selmetec.youla.fragment.ProductAutoPromotions.AutoPromotion) {
      writer.name("status")
      ProductAutoPromotionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("type")
      ProductAutoPromotionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
